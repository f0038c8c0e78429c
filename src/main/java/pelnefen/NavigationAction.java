/*
 * Zero-argument callback that sends the Retry event to the captured one-argument handler and
 * returns Unit.
 */
package pelnefen;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function0 {
    public final Function1 onClick;

    public NavigationAction(Function1 function1) {
        onClick = function1;
    }

    @Override
    public final Object invoke() {
        onClick.invoke(PelneFenEvent.Retry.INSTANCE);
        return Unit.INSTANCE;
    }
}

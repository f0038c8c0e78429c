/*
 * Callback that runs the captured dismiss function on each invoke and returns Unit instead of that
 * function's result.
 */
package lobby;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LobbyPassThroughAction implements Function0 {
    public final Function0 $onDismissDialog;

    public LobbyPassThroughAction(Function0 function0) {
        this.$onDismissDialog = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onDismissDialog.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Callback that runs the captured onClick function and returns Unit, discarding that function's
 * own result.
 */
package lobby;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LobbyDelegatingAction implements Function0 {
    public final Function0 $onClick;

    public LobbyDelegatingAction(Function0 function0) {
        this.$onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}

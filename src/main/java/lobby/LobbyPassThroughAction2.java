/*
 * Callback that runs the captured dismiss function once per invoke and returns Unit, discarding
 * whatever that function returns.
 */
package lobby;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LobbyPassThroughAction2 implements Function0 {
    public final Function0 $onDismissDialog;

    public LobbyPassThroughAction2(Function0 function0) {
        this.$onDismissDialog = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onDismissDialog.invoke();
        return Unit.INSTANCE;
    }
}

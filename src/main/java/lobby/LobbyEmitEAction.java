/*
 * Runs the primary-action callback and then sends LobbyAction.SetLimitedAccountDialogShown to the
 * event function. If the callback throws, the event is not sent.
 */
package lobby;

import kotlin.Unit;

import com.quadavex.ssom.lobby.LobbyAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class LobbyEmitEAction implements Function0 {
    public final Function0 $onPrimaryAction;
    public final Function1 $onEvent;

    public LobbyEmitEAction(Function0 function0, Function1 function1) {
        this.$onPrimaryAction = function0;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onPrimaryAction.invoke();
        LobbyAction.SetLimitedAccountDialogShown action = LobbyAction.SetLimitedAccountDialogShown.INSTANCE;
        this.$onEvent.invoke(action);
        return Unit.INSTANCE;
    }
}

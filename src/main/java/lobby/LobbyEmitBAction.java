/*
 * Runs the primary-action callback first and then sends LobbyAction.ClearGameFiles to the event
 * function. If the first call throws, the event is never sent.
 */
package lobby;

import kotlin.Unit;

import com.quadavex.ssom.lobby.LobbyAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class LobbyEmitBAction implements Function0 {
    public final Function0 $onPrimaryAction;
    public final Function1 $onEvent;

    public LobbyEmitBAction(Function0 function0, Function1 function1) {
        this.$onPrimaryAction = function0;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onPrimaryAction.invoke();
        LobbyAction.ClearGameFiles action = LobbyAction.ClearGameFiles.INSTANCE;
        this.$onEvent.invoke(action);
        return Unit.INSTANCE;
    }
}

/*
 * Runs the secondary-action callback, then sends LobbyAction.BeginUpdate to the event function.
 * The callback always goes first, so a throw there skips the event.
 */
package lobby;

import kotlin.Unit;

import com.quadavex.ssom.lobby.LobbyAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class LobbyEmitUiEventAction implements Function0 {
    public final Function0 $onSecondaryAction;
    public final Function1 $onEvent;

    public LobbyEmitUiEventAction(Function0 function0, Function1 function1) {
        this.$onSecondaryAction = function0;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onSecondaryAction.invoke();
        LobbyAction.BeginUpdate action = LobbyAction.BeginUpdate.INSTANCE;
        this.$onEvent.invoke(action);
        return Unit.INSTANCE;
    }
}

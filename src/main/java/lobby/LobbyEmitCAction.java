/*
 * Runs the update callback and then sends LobbyAction.ClearUpdateState to the event function. The
 * callback always comes first, so a throw there skips the event.
 */
package lobby;

import kotlin.Unit;

import com.quadavex.ssom.lobby.LobbyAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class LobbyEmitCAction implements Function0 {
    public final Function0 $onUpdate;
    public final Function1 $onEvent;

    public LobbyEmitCAction(Function0 function0, Function1 function1) {
        this.$onUpdate = function0;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onUpdate.invoke();
        LobbyAction.ClearUpdateState action = LobbyAction.ClearUpdateState.INSTANCE;
        this.$onEvent.invoke(action);
        return Unit.INSTANCE;
    }
}

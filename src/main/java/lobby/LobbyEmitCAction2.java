/*
 * Runs the open-game callback and only afterwards sends LobbyAction.ClearUpdateState to the event
 * function. An exception from the callback prevents the event.
 */
package lobby;

import kotlin.Unit;

import com.quadavex.ssom.lobby.LobbyAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class LobbyEmitCAction2 implements Function0 {
    public final Function0 $onOpenGame;
    public final Function1 $onEvent;

    public LobbyEmitCAction2(Function0 function0, Function1 function1) {
        this.$onOpenGame = function0;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onOpenGame.invoke();
        LobbyAction.ClearUpdateState action = LobbyAction.ClearUpdateState.INSTANCE;
        this.$onEvent.invoke(action);
        return Unit.INSTANCE;
    }
}

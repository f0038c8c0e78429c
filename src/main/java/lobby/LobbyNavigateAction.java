/*
 * Callback that sends LobbyAction.DismissOverlay to the event function on each invoke and returns
 * Unit, ignoring that function's result.
 */
package lobby;

import kotlin.Unit;

import com.quadavex.ssom.lobby.LobbyAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

public final class LobbyNavigateAction implements Function0 {
    public final Function1 $onEvent;

    public LobbyNavigateAction(Function1 function1) {
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onEvent.invoke(LobbyAction.DismissOverlay.INSTANCE);
        return Unit.INSTANCE;
    }
}

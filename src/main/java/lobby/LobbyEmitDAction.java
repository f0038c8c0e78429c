/*
 * Runs the feedback-tracking callback, then sends LobbyAction.BeginUpdate to the event function.
 * The event is sent only if the callback returns normally.
 */
package lobby;

import kotlin.Unit;

import com.quadavex.ssom.lobby.LobbyAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class LobbyEmitDAction implements Function0 {
    public final Function0 $onTrackFeedback;
    public final Function1 $onEvent;

    public LobbyEmitDAction(Function0 function0, Function1 function1) {
        this.$onTrackFeedback = function0;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onTrackFeedback.invoke();
        LobbyAction.BeginUpdate action = LobbyAction.BeginUpdate.INSTANCE;
        this.$onEvent.invoke(action);
        return Unit.INSTANCE;
    }
}

/*
 * Callback that sends a TrackEventAnalytics action for the lobby dialog's FAQ button to the event
 * function, and only then runs the FAQ callback.
 */
package lobby;

import analytics2.Destination;

import kotlin.Unit;

import com.quadavex.ssom.lobby.LobbyAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class LobbyShowEventAction implements Function0 {
    public final Function1 $onEvent;
    public final Function0 $onRequestFAQ;

    /**
     * The constructor takes its arguments in the opposite order to the fields: the Function0 is
     * the FAQ callback and the Function1 is the event function.
     */
    public LobbyShowEventAction(Function0 function0, Function1 function1) {
        this.$onEvent = function1;
        this.$onRequestFAQ = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LobbyAction.TrackEventAnalytics trackEvent = new LobbyAction.TrackEventAnalytics(Destination.Lobby.Dialog.Button.FAQ.INSTANCE);
        this.$onEvent.invoke(trackEvent);
        this.$onRequestFAQ.invoke();
        return Unit.INSTANCE;
    }
}

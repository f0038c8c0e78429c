/*
 * A zero-argument callback with two shapes chosen by the constructor. The Analytics form logs the
 * terms-decline event through LocalAnalyticsKt.logEvent and then runs content. The Function1 form
 * runs content and then sends LobbyAction.ClearUpdateState to the function.
 */
package app.dialogs;

import kotlin.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import analytics2.LocalAnalyticsKt;
import com.quadavex.ssom.lobby.LobbyAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LobbyOpenAction implements Function0 {
    public final int mode;
    public final Object callback;
    public final Function0 content;

    public LobbyOpenAction(Analytics analytics, Function0 onAccept) {
        // Each constructor fixes mode, so mode and the type of callback always agree: mode 0 goes
        // with Analytics and mode 1 with Function1.
        this.mode = 0;
        this.callback = analytics;
        this.content = onAccept;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                LocalAnalyticsKt.logEvent((Analytics) callback, Destination.Popup.Terms.Decline.INSTANCE);
                content.invoke();
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1)callback;
                // content runs first, and ClearUpdateState is sent only after it returns without
                // throwing.
                content.invoke();
                function1.invoke(LobbyAction.ClearUpdateState.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public LobbyOpenAction(Function0 function01, Function1 function1) {
        this.mode = 1;
        this.content = function01;
        this.callback = function1;
    }
}

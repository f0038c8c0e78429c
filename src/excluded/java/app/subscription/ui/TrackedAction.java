/*
 * Records an analytics event and then runs the stored callback; tag decides which event is tracked
 * and what type the callback is treated as. Tag 0 tracks the account overview action and asks the
 * callback, as a Function1, to open a screen route. Any other tag tracks a dialog close and calls
 * the callback as a Function0.
 */
package app.subscription.ui;

import ap.Function;
import ap.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import app.navigation.Route;
import com.quadavex.ssom.lobby.LobbyAction;
import pp.Function0;
import pp.Function1;

public final class TrackedAction implements Function0 {
    public final int tag;

    public final Analytics analytics;

    public final Function callback;

    /**
     * The parameter order (analytics, callback, tag) differs from the field order. The type the
     * callback must have depends on tag.
     */
    public TrackedAction(Analytics analytics, Function callback, int tag) {
        this.tag = tag;
        this.analytics = analytics;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch(tag) {
            case 0:
                Function1 navigate = (Function1)callback;
                // Tracking runs before the callback, so the event is recorded even if the callback
                // then throws.
                this.analytics.track(Destination.Action.AccountAction.Overview.INSTANCE);
                navigate.invoke(
                        new LobbyAction.RequestScreenRoute(
                                gs.o_2.O(
                                        Route.QuariLiaRoute.INSTANCE.path,
                                        "{paymentId}",
                                        ""
                                )
                        )
                );
                return Unit.INSTANCE;
            default:
                Function0 close = (Function0)callback;
                this.analytics.track(Destination.Popup.Dialog.Close.INSTANCE);
                close.invoke();
                return Unit.INSTANCE;
        }
    }
}

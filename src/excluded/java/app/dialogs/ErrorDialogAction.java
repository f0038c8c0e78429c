/*
 * A zero-argument callback whose work is chosen by mode each time it runs. One branch logs that
 * the rating popup opened and then runs a follow-up callback. The other sends a buy-click event
 * built from the confirmation's daysToPurchase to a Function1.
 */
package app.dialogs;

import ap.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import app.discover.GarlaDorConfirm;
import zenbetor.ui.store.GarlaDorEvent;
import pp.Function0;
import pp.Function1;

/**
 * Mode 0 expects an Analytics and a Function0. Other modes expect a Function1 and a
 * GarlaDorConfirm.
 */
public final class ErrorDialogAction implements Function0 {
    public final int mode;

    public final Object callback;
    public final Object result;

    public ErrorDialogAction(int mode, Object function1, Object garlaDorConfirm) {
        this.mode = mode;
        this.callback = function1;
        this.result = garlaDorConfirm;
    }

    @Override
    public final Object invoke() {

        // Only 0 selects the analytics branch. Every other value, negative ones included, takes
        // the purchase branch. The casts happen here rather than in the constructor, so objects
        // that do not fit the mode fail with ClassCastException only at call time.
        switch (mode) {
            case 0:
                ((Analytics) callback).track(Destination.Popup.Rating.Opened.INSTANCE);
                ((Function0) result).invoke();
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1)callback;
                GarlaDorConfirm garlaDorConfirm = (GarlaDorConfirm) result;
                function1.invoke(new GarlaDorEvent.BuyClicked(false, true, garlaDorConfirm.daysToPurchase));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Reports an analytics destination and then runs the captured callback. Variant 0 reports
 * Destination.Popup.Confirm.Accepted, and any other variant reports
 * Destination.Popup.Dialog.Close. Both return Unit.
 */
package app.discover;

import analytics2.Analytics;
import analytics2.Destination;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionAction implements Function0 {
    public final int $variant;
    public final Analytics $intent;
    public final Function0 $window;

    /**
     * The variant is the last argument. Only 0 is told apart, and every other value acts as a
     * close.
     */
    public SelectionAction(Analytics analytics, Function0 function0, int variant) {
        this.$variant = variant;
        this.$intent = analytics;
        this.$window = function0;
    }

    @Override
    public final Object invoke() {
        // Each variant reports its own event before running the callback
        switch (this.$variant) {
            case 0:
                {
                    Destination.Popup.Confirm.Accepted action = Destination.Popup.Confirm.Accepted.INSTANCE;
                    // If track throws, the callback below never runs.
                    this.$intent.track(action);
                    this.$window.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Destination.Popup.Dialog.Close action = Destination.Popup.Dialog.Close.INSTANCE;
                    // In both branches tracking happens before the callback.
                    this.$intent.track(action);
                    this.$window.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}

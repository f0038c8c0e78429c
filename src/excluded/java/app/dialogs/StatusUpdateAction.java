/*
 * A zero-argument callback switched on mode. Mode 0 logs that the confirm popup was accepted and
 * then runs the stored Function0. Any other mode calls k on the stored target with the stored
 * value.
 */
package app.dialogs;

import ap.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import pp.Function0;

public final class StatusUpdateAction implements Function0 {
    public final int mode;
    public final Object target;
    public final Object value;

    public StatusUpdateAction(int mode, Object analytics, Object function0) {
        this.mode = mode;
        this.target = analytics;
        this.value = function0;
    }

    @Override
    public final Object invoke() {
        // The casts happen at call time, so target and value must match the chosen mode.
        switch (mode) {
            case 0:
                ((Analytics) target).track(Destination.Popup.Confirm.Accepted.INSTANCE);
                ((Function0) value).invoke();
                return Unit.INSTANCE;
            default:
                ((ks.g_2) target).k(value);
                return Unit.INSTANCE;
        }
    }
}

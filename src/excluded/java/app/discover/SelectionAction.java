package app.discover;

import analytics2.Analytics;
import analytics.Event;
import analytics.Tracking;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves two actions. Variant 0 reports a confirm, and any other value reports a screen
 * close.
 */
public final class SelectionAction implements Function0 {
    public final int $variant;
    public final Analytics $intent;
    public final Function0 $window;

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
                    Event.Step.Confirm.Action action = Event.Step.Confirm.Action.INSTANCE;
                    this.$intent.track(action);
                    this.$window.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Event.Screen.Close.Action action = Event.Screen.Close.Action.INSTANCE;
                    // The close event goes through the static Tracking.track rather than the
                    // instance method. In both branches tracking happens before the callback.
                    Tracking.track(this.$intent, action);
                    this.$window.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * A zero-argument click handler that tracks the tutorial-open event on the stored Analytics and
 * then invokes the stored content callback.
 */
package app.dialogs;

import kotlin.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import kotlin.jvm.functions.Function0;

public final class ReportAction implements Function0 {
    public final Analytics state;

    public final Function0 content;

    public ReportAction(Analytics state, Function0 function0) {
        this.state = state;
        this.content = function0;
    }

    @Override
    public final Object invoke() {
        // Logging precedes content, so the event is recorded even if content fails.
        state.track(Destination.Popup.Tutorial.Open.INSTANCE);
        content.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * A zero-argument click handler that tracks the tutorial-next event on the stored Analytics and
 * then invokes the stored content callback.
 */
package app.dialogs;

import kotlin.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import kotlin.jvm.functions.Function0;

public final class TutorialAction implements Function0 {
    public final Analytics state;

    public final Function0 content;

    public TutorialAction(Analytics state, Function0 fun) {
        this.state = state;
        this.content = fun;
    }

    @Override
    public final Object invoke() {
        // Tracking comes first, so an exception from track prevents content from running.
        state.track(Destination.Popup.Tutorial.Next.INSTANCE);
        content.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * A zero-argument click handler that logs the download-start event through the stored Analytics
 * and then runs the stored content callback.
 */
package app.dialogs;

import kotlin.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import kotlin.jvm.functions.Function0;

public final class BillingAction implements Function0 {

    public final Analytics state;

    public final Function0 content;

    public BillingAction(Analytics state, Function0 content) {

        this.state = state;

        this.content = content;

    }

    @Override
    public final Object invoke() {

        // Logging happens before content, so the event is recorded even if the callback throws.
        state.track(Destination.Popup.Download.Start.INSTANCE);

        content.invoke();

        return Unit.INSTANCE;

    }

}

package app.dialogs;

import kotlin.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that logs Destination.Popup.BadData.Clicked, then runs the wrapped action and returns
 * Unit.
 */
public final class ResetAndRunSecondAction implements Function0 {
    public final Analytics analytics;

    public final Function0 action;

    public ResetAndRunSecondAction(Analytics analytics, Function0 action) {
        super();
        this.analytics = analytics;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The log call runs first, so a failing action still leaves the click recorded.
        analytics.log(Destination.Popup.BadData.Clicked.INSTANCE);
        action.invoke();
        return Unit.INSTANCE;
    }
}

package app.dialogs;

import kotlin.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that logs Destination.Popup.PurchasePending.Clicked through analytics.log, then runs
 * the wrapped action and returns Unit.
 */
public final class ResetAndRunAction implements Function0 {
    public final Analytics analytics;

    public final Function0 action;

    public ResetAndRunAction(Analytics analytics, Function0 action) {
        super();
        this.analytics = analytics;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Logging precedes the action, so the click is recorded even if action throws.
        analytics.log(Destination.Popup.PurchasePending.Clicked.INSTANCE);
        action.invoke();
        return Unit.INSTANCE;
    }
}

package app.dialogs;

import kotlin.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that logs Destination.Popup.LimitedAccount.Clicked, then runs the wrapped action and
 * returns Unit.
 */
public final class ResetAndRunThirdAction implements Function0 {
    public final Analytics analytics;

    public final Function0 action;

    public ResetAndRunThirdAction(Analytics analytics, Function0 action) {
        super();
        this.analytics = analytics;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Logging before the action keeps the click recorded even if action throws.
        analytics.log(Destination.Popup.LimitedAccount.Clicked.INSTANCE);
        action.invoke();
        return Unit.INSTANCE;
    }
}

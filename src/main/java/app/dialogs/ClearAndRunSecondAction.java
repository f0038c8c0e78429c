package app.dialogs;

import kotlin.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import analytics2.LocalAnalyticsKt;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that logs Destination.Popup.AccountReactivated.Clicked, then runs the wrapped action
 * and returns Unit.
 */
public final class ClearAndRunSecondAction implements Function0 {
    public final Analytics analytics;

    public final Function0 action;

    public ClearAndRunSecondAction(Analytics analytics, Function0 action) {
        super();
        this.analytics = analytics;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The event is logged before action runs, so it is recorded even when action throws.
        LocalAnalyticsKt.logEvent(analytics, Destination.Popup.AccountReactivated.Clicked.INSTANCE);
        action.invoke();
        return Unit.INSTANCE;
    }
}

package app.dialogs;

import kotlin.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import analytics2.LocalAnalyticsKt;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that logs Destination.Popup.CommonError.Clicked through LocalAnalyticsKt.logEvent,
 * then runs the wrapped action and returns Unit.
 */
public final class ClearAndRunAction implements Function0 {
    public final Analytics analytics;

    public final Function0 action;

    public ClearAndRunAction(Analytics analytics, Function0 action) {
        super();
        this.analytics = analytics;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Logging comes first, so the click is recorded even if action throws.
        LocalAnalyticsKt.logEvent(analytics, Destination.Popup.CommonError.Clicked.INSTANCE);
        action.invoke();
        return Unit.INSTANCE;
    }
}

package app.subscription.ui;

import ap.Unit;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function2;

/**
 * Holds no state. Every call draws NoSubscriptionCard with the same fixed flags.
 */
public final class DefaultContent implements Function2 {
    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        SubscriptionSectionKt.NoSubscriptionCard(
                (Composer)rawComposer,
                RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}

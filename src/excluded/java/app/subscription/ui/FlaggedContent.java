package app.subscription.ui;

import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function2;

/**
 * Replays LifetimeCard for the stored id with fixed flags rather than flags captured at
 * construction.
 */
public final class FlaggedContent implements Function2 {
    public final int id;

    public FlaggedContent(int id, int changed) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        SubscriptionSectionKt.LifetimeCard(
                this.id,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(49)
        );
        return ap.Unit.INSTANCE;
    }
}

/*
 * Replays SubscriptionSectionKtKt.LifetimeCard with the stored id and the Composer received by
 * invoke, then returns Unit.
 */
package app.subscription.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class FlaggedContent implements Function2 {
    public final int id;

    public FlaggedContent(int id, int changed) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // The flags come from the constant 49, not from the constructor's changed argument, which
        // is not kept.
        SubscriptionSectionKtKt.LifetimeCard(
                this.id,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(49)
        );
        return Unit.INSTANCE;
    }
}

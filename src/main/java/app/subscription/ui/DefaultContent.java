/*
 * Calls SubscriptionSectionKtKt.NoSubscriptionCard with the given Composer and a fixed flag value
 * built from 1, then returns Unit. The object holds no state.
 */
package app.subscription.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class DefaultContent implements Function2 {
    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        SubscriptionSectionKtKt.NoSubscriptionCard(
                (Composer)rawComposer,
                RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}

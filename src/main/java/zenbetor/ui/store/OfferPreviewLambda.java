/*
 * Stateless replay of StoreScreenUiKt.ShopNoOffersMessage: each invoke passes the given Composer
 * and a changed word built from the constant 1.
 */
package zenbetor.ui.store;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OfferPreviewLambda implements Function2 {

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreScreenUiKt.ShopNoOffersMessage(composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Replays StoreScreenUiKt.EmptyStateWithAction with a stored modifier, an int productId, a sku
 * string and a click callback. The changed word is the fixed constant 24577, normalized by
 * RecomposeScopeImplKt.updateChangedFlags, and the defaults word is 0. Neither depends on
 * constructor arguments.
 */
package zenbetor.ui.store;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class OfferSkuLambda implements Function2 {
    public final Modifier modifier;
    public final int productId;
    public final String sku;
    public final Function0 onClick;

    public OfferSkuLambda(Modifier modifier, int productId, String sku, 
                         Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.productId = productId;
        this.sku = sku;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
        StoreScreenUiKt.EmptyStateWithAction(modifier, productId, sku, onClick, composer, flags, 0);
        return Unit.INSTANCE;
    }
}

/*
 * Holds a SKU UI state, a u1.i_2 value, two callbacks and call flags so the composer can call
 * DiscoverComponentsKt.showDiscoverCard again with them. Each invoke passes all four values in
 * stored order and returns Unit.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContainerComposable implements Function2 {
    public final SkuUiState $sku;
    public final u1.i_2 $mods;
    public final Function0 $enabled;
    public final Function0 $intent;
    /**
     * These are call flags kept from construction; invoke reuses them on every rerun instead of
     * the integer it receives.
     */
    public final int $callArgs;

    public ContainerComposable(SkuUiState skuUiState, u1.i_2 modifier, Function0 function0, Function0 function02, int i) {
        this.$sku = skuUiState;
        this.$mods = modifier;
        this.$enabled = function0;
        this.$intent = function02;
        this.$callArgs = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set before updateChangedFlags, so a stored 6 becomes 7 and a stored 7
        // stays 7.
        DiscoverComponentsKt.showDiscoverCard(this.$sku, this.$mods, this.$enabled, this.$intent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$callArgs | 1));
        return Unit.INSTANCE;
    }
}

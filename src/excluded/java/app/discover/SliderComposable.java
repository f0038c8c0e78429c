/*
 * Holds a float, a u1.i_2 value, a boolean and call flags so the composer can call
 * StoreDbscBadgeKt.DbscBadge again with them. invoke returns Unit.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderComposable implements Function2 {
    public final float $weight;
    public final u1.i_2 $state;
    public final boolean $index;
    public final int $callArgs;

    public SliderComposable(float f, u1.i_2 modifier, boolean z, int i) {
        this.$weight = f;
        this.$state = modifier;
        this.$index = z;
        this.$callArgs = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set first, so a stored 2 becomes
        // updateChangedFlags(3).
        StoreDbscBadgeKt.DbscBadge(this.$weight, this.$state, this.$index, composer, RecomposeScopeImplKt.updateChangedFlags(this.$callArgs | 1));
        return Unit.INSTANCE;
    }
}

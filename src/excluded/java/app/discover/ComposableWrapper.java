/*
 * Holds a slide and a u1.i_2 value so the composer can call DiscoverComponentsKt.showMediaPreview
 * again with them. invoke casts its first argument to Composer and returns Unit.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final GarlaDorSlide $din;
    public final u1.i_2 $state;

    public ComposableWrapper(GarlaDorSlide garlaDorSlide, u1.i_2 modifier, int changed) {
        this.$din = garlaDorSlide;
        this.$state = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags always come from updateChangedFlags(7), whatever integer the composer passes
        // in.
        DiscoverComponentsKt.showMediaPreview(this.$din, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}

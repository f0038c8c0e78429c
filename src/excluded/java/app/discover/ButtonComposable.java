/*
 * Holds a slide, a callback and a u1.i_2 value so the composer can call
 * DiscoverComponentsKt.showMedia again with them later. invoke takes the Composer as its first
 * argument and returns Unit.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    public final GarlaDorSlide $name;
    public final Function0 $enabled;
    public final u1.i_2 $mods;

    public ButtonComposable(GarlaDorSlide garlaDorSlide, Function0 function0, u1.i_2 modifier, int changed) {
        this.$name = garlaDorSlide;
        this.$enabled = function0;
        this.$mods = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured values go out in the order they were stored, with flags from
        // updateChangedFlags(1) on every call.
        DiscoverComponentsKt.showMedia(this.$name, this.$enabled, this.$mods, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Holds a u1.i_2 value and a list so the composer can call DiscoverComponentsKt.showCarousel again
 * with them. invoke returns Unit.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListComposable implements Function2 {
    public final u1.i_2 $values;
    public final List $value;

    public ListComposable(u1.i_2 modifier, List list, int changed) {
        this.$values = modifier;
        this.$value = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags always come from updateChangedFlags(7), and the list is passed on as it is.
        DiscoverComponentsKt.showCarousel(this.$values, this.$value, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}

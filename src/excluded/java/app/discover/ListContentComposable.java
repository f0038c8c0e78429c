/*
 * Holds a u1.i_2 value and a list so that each invoke calls DiscoverComponentsKt.showCarousel with
 * them and returns Unit.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListContentComposable implements Function2 {
    public final u1.i_2 $state;
    public final List $items;

    public ListContentComposable(u1.i_2 modifier, List list, int changed) {
        this.$state = modifier;
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every rerun passes the same updateChangedFlags(7) result, whatever integer it receives.
        DiscoverComponentsKt.showCarousel(this.$state, this.$items, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}

/*
 * Holds a label, a body text, a u1.i_2 value, a close callback, an expanded flag and an o1.g_2
 * value so the composer can call DiscoverComponentsKt.showExpandableSection again. invoke passes
 * all six in stored order and returns Unit.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelledComposable implements Function2 {
    public final String $label;
    public final String $body;
    public final u1.i_2 $mods;
    public final Function0 $onClose;
    public final boolean $expanded;
    public final o1.g_2 $shape;

    public LabelledComposable(String str, String str2, u1.i_2 modifier, Function0 function0, boolean z, o1.g_2 composableFunction, int changed) {
        this.$label = str;
        this.$body = str2;
        this.$mods = modifier;
        this.$onClose = function0;
        this.$expanded = z;
        this.$shape = composableFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags always come from updateChangedFlags(196609), so every rerun passes the same
        // value whatever the composer supplies.
        DiscoverComponentsKt.showExpandableSection(this.$label, this.$body, this.$mods, this.$onClose, this.$expanded, this.$shape, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}

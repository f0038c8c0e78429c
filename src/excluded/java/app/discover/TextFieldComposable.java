/*
 * Holds nine values for DiscoverComponentsKt.showOfferCard so the composer can redraw the offer
 * card with them. invoke passes them in constructor order, adds the Composer and fixed flags, and
 * returns Unit.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TextFieldComposable implements Function2 {
    public final String $body;
    public final boolean $busy;
    public final Function0 $enabled;
    public final String $index;
    public final String $label;
    public final u1.i_2 $mods;
    public final List $options;
    public final String $title;
    public final String $value;

    /**
     * The argument order is the order showOfferCard receives them, not the order the fields are
     * declared in. Swapping two of the five String arguments at a call site still compiles but
     * shows the wrong text.
     */
    public TextFieldComposable(String str, String str2, String str3, String str4, boolean z, u1.i_2 modifier, List list, String str5, Function0 function0, int changed) {
        this.$label = str;
        this.$body = str2;
        this.$title = str3;
        this.$index = str4;
        this.$busy = z;
        this.$mods = modifier;
        this.$options = list;
        this.$value = str5;
        this.$enabled = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags always come from updateChangedFlags(196609), whatever the composer passes in.
        DiscoverComponentsKt.showOfferCard(this.$label, this.$body, this.$title, this.$index, this.$busy, this.$mods, this.$options, this.$value, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}

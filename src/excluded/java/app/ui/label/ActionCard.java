/*
 * Stores all arguments of one LabelComponents.renderText call and, on invoke, calls renderText
 * again with them plus the given composer, then returns ap.d0_2.a.
 */
package app.ui.label;

import g1.d3_2;

public final class ActionCard implements pp.p_2 {
    public final LabelColors $colors;
    public final boolean $enabled;
    public final String $info;
    public final u1.i_2 $modifier;
    public final pp.a_2 $onClick;
    public final boolean $selected;
    public final DiscoverUiState $type;
    public final int $changed;
    public final int $changed1;

    /**
     * The constructor's parameter order matches the argument order used in invoke, so the fields
     * can be read as a direct copy of that call.
     */
    public ActionCard(String str, u1.i_2 modifier, DiscoverUiState discoverUiState, LabelColors labelColors, boolean z, boolean z2, pp.a_2 function0, int i, int i2) {
        this.$info = str;
        this.$modifier = modifier;
        this.$type = discoverUiState;
        this.$colors = labelColors;
        this.$enabled = z;
        this.$selected = z2;
        this.$onClick = function0;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        ((Integer) obj2).getClass();
        // The stored $changed gets bit 1 added before d3_2.b, so a stored 4 becomes 5, while
        // $changed1 passes through untouched.
        int changedFlags = d3_2.b(this.$changed | 1);
        LabelComponents.renderText(this.$info, this.$modifier, this.$type, this.$colors, this.$enabled, this.$selected, this.$onClick, composer, changedFlags, this.$changed1);
        return ap.d0_2.a;
    }
}

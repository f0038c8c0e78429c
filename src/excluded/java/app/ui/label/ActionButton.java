/*
 * Holds every argument of one LabelComponents.renderBadge call and, when invoked with a composer
 * and an Integer, calls renderBadge again with the stored values and that composer, returning
 * ap.d0_2.a.
 */
package app.ui.label;

import g1.d3_2;

public final class ActionButton implements pp.p_2 {
    public final long $colors;
    public final boolean $enabled;
    public final boolean $filled;
    public final Integer $icon;
    public final u1.i_2 $modifier;
    public final pp.a_2 $onClick;
    public final String $value;
    public final int $changed;
    public final int $changed1;

    public ActionButton(String str, u1.i_2 modifier, boolean z, Integer num, boolean z2, long j, pp.a_2 function0, int i, int i2) {
        this.$value = str;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$icon = num;
        this.$filled = z2;
        this.$colors = j;
        this.$onClick = function0;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer; its value is ignored, but a null makes the
        // getClass call throw.
        g1.p_2 composer = (g1.p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is always OR-ed into the stored flags before d3_2.b, so a stored $changed of 6
        // goes in as 7, while $changed1 is passed unchanged.
        int changedFlags = d3_2.b(this.$changed | 1);
        LabelComponents.renderBadge(this.$value, this.$modifier, this.$enabled, this.$icon, this.$filled, this.$colors, this.$onClick, composer, changedFlags, this.$changed1);
        return ap.d0_2.a;
    }
}

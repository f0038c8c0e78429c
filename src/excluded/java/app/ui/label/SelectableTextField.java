/*
 * Captures the thirteen arguments of a CheckboxKt.CheckboxWithLabel call and calls it again when
 * invoked with a composer. The stored values are passed in the same order the constructor took
 * them.
 */
package app.ui.label;

import e3.e3_2;

import g1.d3_2;

public final class SelectableTextField implements pp.p_2 {
    public final u1.c_2.c_3 $colors;
    public final boolean $enabled;
    public final CheckboxLabel $info;
    public final e3_2 $labelStyle;
    public final e3_2 $labelStyle2;
    public final u1.i_2 $modifier;
    public final pp.l $onValueChange;
    public final String $placeholder;
    public final c1.c0_2 $shape;
    public final long $textSize;
    public final int $changed;
    public final int $changed1;
    public final int $changed2;

    public SelectableTextField(CheckboxLabel checkboxLabel, boolean z, pp.l function1, c1.c0_2 shape, e3_2 textStyle, u1.i_2 modifier, long j, String str, e3_2 textStyle2, u1.c_2.c_3 textFieldColors, int i, int i2, int i3) {
        this.$info = checkboxLabel;
        this.$enabled = z;
        this.$onValueChange = function1;
        this.$shape = shape;
        this.$labelStyle = textStyle;
        this.$modifier = modifier;
        this.$textSize = j;
        this.$placeholder = str;
        this.$labelStyle2 = textStyle2;
        this.$colors = textFieldColors;
        this.$changed = i;
        this.$changed1 = i2;
        this.$changed2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        ((Integer) obj2).getClass();
        // The first flag word gets bit 1 added (a stored 2 becomes 3) before d3_2.b.
        int changedFlags = d3_2.b(this.$changed | 1);
        // The second flag word goes through d3_2.b as stored, and $changed2 is passed raw as the
        // last argument.
        int changedFlags1 = d3_2.b(this.$changed1);
        CheckboxKt.CheckboxWithLabel(this.$info, this.$enabled, this.$onValueChange, this.$shape, this.$labelStyle, this.$modifier, this.$textSize, this.$placeholder, this.$labelStyle2, this.$colors, composer, changedFlags, changedFlags1, this.$changed2);
        return ap.d0_2.a;
    }
}

/*
 * Holds the arguments of a CheckboxKt.CheckboxWithText call and makes that call again with the
 * supplied composer on invoke, returning ap.d0_2.a.
 */
package app.ui.label;

import e3.e3_2;

import g1.d3_2;

public final class TextFieldWithLabel implements pp.p_2 {
    public final u1.c_2.c_3 $colors;
    public final boolean $enabled;
    public final String $label;
    public final long $labelSize;
    public final e3_2 $labelStyle;
    public final u1.i_2 $modifier;
    public final pp.l $onValueChange;
    public final c1.c0_2 $shape;
    public final e3_2 $style;
    public final String $value;
    public final int $changed;
    public final int $changed1;

    /**
     * Parameters are stored in the order received, and invoke forwards them in that same order.
     */
    public TextFieldWithLabel(String str, boolean z, pp.l function1, u1.i_2 modifier, String str2, e3_2 textStyle, long j, e3_2 textStyle2, u1.c_2.c_3 textFieldColors, c1.c0_2 shape, int i, int i2) {
        this.$value = str;
        this.$enabled = z;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$label = str2;
        this.$labelStyle = textStyle;
        this.$labelSize = j;
        this.$style = textStyle2;
        this.$colors = textFieldColors;
        this.$shape = shape;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is added to the stored flags before d3_2.b, so a stored 6 becomes 7, while
        // $changed1 is forwarded unchanged.
        int iUpdateChangedFlags = d3_2.b(this.$changed | 1);
        CheckboxKt.CheckboxWithText(this.$value, this.$enabled, this.$onValueChange, this.$modifier, this.$label, this.$labelStyle, this.$labelSize, this.$style, this.$colors, this.$shape, composer, iUpdateChangedFlags, this.$changed1);
        return ap.d0_2.a;
    }
}

/*
 * Holds the arguments of a CheckboxKt.CheckboxWithAnnotatedText call and, when invoked, calls it
 * again with the given composer, returning ap.d0_2.a.
 */
package app.ui.label;

import e3.e3_2;

import g1.d3_2;

public final class OutlinedTextFieldContent implements pp.p_2 {
    public final u1.c_2.c_3 $colors;
    public final boolean $enabled;
    public final e3_2 $labelStyle;
    public final String $placeholder;
    public final pp.l $setText;
    public final e3_2 $style;
    public final long $textSize;
    public final e3.c_2 $visualTransformation;
    public final int $changed;

    /**
     * The parameter order here is the same as the argument order of the call in invoke.
     */
    public OutlinedTextFieldContent(e3.c_2 visualTransformation, boolean z, pp.l function1, String str, e3_2 textStyle, long j, e3_2 textStyle2, u1.c_2.c_3 textFieldColors, int i, int i2) {
        this.$visualTransformation = visualTransformation;
        this.$enabled = z;
        this.$setText = function1;
        this.$placeholder = str;
        this.$style = textStyle;
        this.$textSize = j;
        this.$labelStyle = textStyle2;
        this.$colors = textFieldColors;
        // Only the last int parameter is stored, and it is passed as the final argument of the
        // call.
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        ((Integer) obj2).getClass();
        // These flags are always d3_2.b(1) and do not depend on any stored field.
        int changedFlags = d3_2.b(1);
        CheckboxKt.CheckboxWithAnnotatedText(this.$visualTransformation, this.$enabled, this.$setText, this.$placeholder, this.$style, this.$textSize, this.$labelStyle, this.$colors, composer, changedFlags, this.$changed);
        return ap.d0_2.a;
    }
}

/*
 * Captures the arguments of a TextFieldsKt.OutlinedTextFieldFull call and, on invoke, makes that
 * call again with the given composer, returning ap.d0_2.a.
 */
package app.ui.label;

import g1.d3_2;

import n0.v1_2;
import n0.w1_2;

public final class TextFieldContent2 implements pp.p_2 {
    public final float $iconSize;
    public final int $iconSpacing;
    public final String $info;
    public final boolean $multiline;
    public final u1.i_2 $modifier;
    public final w1_2 $rightPadding;
    public final String $setText;
    public final float $textSize;
    public final String $textStyle;
    public final pp.l $this_OutlinedTextFieldFull;
    public final v1_2 $verticalPadding;
    public final int $changed;
    public final int $changed1;
    public final int $flags;
    public final int $default;

    /**
     * Values are stored in parameter order and passed back in the same order, so behaviour depends
     * on position rather than on the field names. For example, the v1_2 and w1_2 arguments land in
     * $verticalPadding and $rightPadding and return in the fifth and sixth argument slots.
     */
    public TextFieldContent2(String str, pp.l function1, u1.i_2 modifier, int i, v1_2 keyboardOptions, w1_2 keyboardActions, boolean z, String str2, float f, float f2, int iconSpacing, String str3, int i2, int i3, int i4) {
        this.$setText = str;
        this.$this_OutlinedTextFieldFull = function1;
        this.$modifier = modifier;
        this.$flags = i;
        this.$verticalPadding = keyboardOptions;
        this.$rightPadding = keyboardActions;
        this.$multiline = z;
        this.$textStyle = str2;
        this.$textSize = f;
        this.$iconSize = f2;
        this.$iconSpacing = iconSpacing;
        this.$info = str3;
        this.$changed = i2;
        this.$changed1 = i3;
        this.$default = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        ((Integer) obj2).getClass();
        // The first flag word always gains bit 1, so a stored 8 goes to d3_2.b as 9.
        int changedFlags = d3_2.b(this.$changed | 1);
        // The second flag word goes to d3_2.b unchanged, and $default is passed raw as the last
        // argument.
        int changedFlags1 = d3_2.b(this.$changed1);
        TextFieldsKt.OutlinedTextFieldFull(this.$setText, this.$this_OutlinedTextFieldFull, this.$modifier, this.$flags, this.$verticalPadding, this.$rightPadding, this.$multiline, this.$textStyle, this.$textSize, this.$iconSize, this.$iconSpacing, this.$info, composer, changedFlags, changedFlags1, this.$default);
        return ap.d0_2.a;
    }
}

/*
 * Carries all seventeen arguments of ScreenKt.listItem, plus three bit words, so that the list
 * item can be composed again with the same title, callbacks, slots, styling and size values.
 * Invoking the lambda unboxes the incoming $changed only to check it is a Number, then makes the
 * call with the composer it receives. Only the first of the three bit words is changed before use.
 */
package app.compose;

public final class ListItemLambda implements pp.p_2 {
    public final String title;
    public final pp.l onClose;
    public final u1.i_2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final e3.e3_2 spec;
    public final pp.p_2 leadingIcon;
    public final pp.p_2 trailingIcon;
    public final pp.p_2 subtitle;
    public final j3.v0_2 shape;
    public final n0.w1_2 colors;
    public final n0.v1_2 typography;
    public final boolean checked;
    public final int width;
    public final int height;
    public final b2.j1_2 contentPadding;
    public final ListExtras extras;
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;

    public ListItemLambda(String title, pp.l onClose, u1.i_2 modifier, boolean enabled, boolean selected, e3.e3_2 spec, pp.p_2 leadingIcon, pp.p_2 trailingIcon, pp.p_2 subtitle, j3.v0_2 shape, n0.w1_2 colors, n0.v1_2 typography, boolean checked, int width, int height, b2.j1_2 contentPadding, ListExtras extras, int changedBits, int changedBits2, int changedBits3) {
        this.title = title;
        this.onClose = onClose;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.spec = spec;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.subtitle = subtitle;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.checked = checked;
        this.width = width;
        this.height = height;
        this.contentPadding = contentPadding;
        this.extras = extras;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The stored first word gets its lowest bit set, so 4 becomes 5, before going through
        // g1.d3_2.b.
        int i = changedBits | 1;
        g1.p_2 $composer2 = (g1.p_2) $composer;
        ((Number) $changed).intValue();
        int i$default = g1.d3_2.b(i);
        // The second word goes through g1.d3_2.b as stored, with no bit forced on.
        int i2 = g1.d3_2.b(this.changedBits2);
        // The argument order here must match the listItem parameter list, and the third bit word
        // is passed through untouched.
        ScreenKt.listItem(this.title, this.onClose, this.modifier, this.enabled, this.selected, this.spec, this.leadingIcon, this.trailingIcon, this.subtitle, this.shape, this.colors, this.typography, this.checked, this.width, this.height, this.contentPadding, this.extras, $composer2, i$default, i2, changedBits3);
        return ap.d0_2.a;
    }
}

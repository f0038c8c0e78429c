/*
 * Stores ten values and replays them as a CardComponents.drawCard call when invoked with a g1.p_2
 * as the first argument, ignoring the second argument.
 */
package app.card;

import ap.d0_2;

import b2.j1_2;

import f0.i2_2;

import g1.d3_2;

public final class ButtonContent implements pp.p_2 {
    public final ButtonColors colors;
    public final u1.c_2.c_3 contentInsets;
    public final pp.a_2 end;
    public final int start;
    public final int textStyle;
    public final u1.i_2 typography;
    public final i2_2 padding;
    public final ProductCache shape;
    public final o1.g_2 colorSet;
    public final j1_2 modifier;

    /**
     * Assignments follow position, so typography holds modifier, modifier holds the j1_2 named
     * textStyle, textStyle holds changed and start holds defaults.
     */
    public ButtonContent(u1.i_2 modifier, ButtonColors buttonColors, i2_2 padding, j1_2 textStyle, u1.c_2.c_3 vertical, ProductCache productCache, pp.a_2 onClick, o1.g_2 content, int changed, int defaults) {
        this.typography = modifier;
        this.colors = buttonColors;
        this.padding = padding;
        this.modifier = textStyle;
        this.contentInsets = vertical;
        this.shape = productCache;
        this.end = onClick;
        this.colorSet = content;
        this.textStyle = changed;
        this.start = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changed is passed with bit 0 set (6 becomes 7) through d3_2.b, while defaults goes
        // through unchanged.
        CardComponents.drawCard(this.typography, this.colors, this.padding, this.modifier, this.contentInsets, this.shape, this.end, this.colorSet, (g1.p_2) obj, d3_2.b(this.textStyle | 1), this.start);
        return d0_2.a;
    }
}

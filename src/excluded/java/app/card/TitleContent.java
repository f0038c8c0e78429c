/*
 * Holds ten values and replays them as a WidgetsKt.drawLabeledPanel call with the g1.p_2 from
 * invoke's first argument; the second argument is not read.
 */
package app.card;

import ap.d0_2;

import f0.i2_2;

import g1.d3_2;

public final class TitleContent implements pp.p_2 {
    public final long contentDescription;
    public final long textStyle;
    public final u1.i_2 thumbModifier;
    public final u1.i_2 colorSet;
    public final String shape;
    public final Integer modifier;
    public final o1.g_2 trackModifier;
    public final i2_2 typography;
    public final int duration;
    public final int defaults;

    /**
     * Positional storage: thumbModifier holds modifier, colorSet holds secondModifier, shape holds
     * text, modifier holds iconRes, textStyle holds color, contentDescription holds secondColor,
     * typography holds padding and trackModifier holds content.
     */
    public TitleContent(u1.i_2 modifier, u1.i_2 secondModifier, String text, Integer iconRes, long color, long secondColor, i2_2 padding, o1.g_2 content, int changed, int defaults) {
        this.thumbModifier = modifier;
        this.colorSet = secondModifier;
        this.shape = text;
        this.modifier = iconRes;
        this.textStyle = color;
        this.contentDescription = secondColor;
        this.typography = padding;
        this.trackModifier = content;
        this.duration = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // duration goes through d3_2.b with bit 0 set (4 becomes 5), while defaults is passed as
        // is.
        WidgetsKt.drawLabeledPanel(this.thumbModifier, this.colorSet, this.shape, this.modifier, this.textStyle, this.contentDescription, this.typography, this.trackModifier, (g1.p_2) obj, d3_2.b(this.duration | 1), this.defaults);
        return d0_2.a;
    }
}

/*
 * Captures the arguments of one IndicatorKt.drawIndicator call so it can be repeated later, with a
 * g1.p_2 supplied as the first invoke argument; the second invoke argument is never read.
 */
package app.card;

import ap.d0_2;

import f0.e3_2;

import g1.d3_2;

public final class BorderContent implements pp.p_2 {
    public final float borderColor;
    public final o1.g_2 brush;
    public final long modifier;
    public final long secondaryColor;
    public final u1.i_2 shape;
    public final e3_2 textStyle;
    public final int contentDescription;

    /**
     * Fields are filled by position, not by name: shape gets modifier, modifier gets color, and
     * textStyle gets shape.
     */
    public BorderContent(u1.i_2 modifier, long color, long secondaryColor, e3_2 shape, float width, o1.g_2 content, int changed) {
        this.shape = modifier;
        this.modifier = color;
        this.secondaryColor = secondaryColor;
        this.textStyle = shape;
        this.borderColor = width;
        this.brush = content;
        this.contentDescription = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IndicatorKt.drawIndicator(this.shape, this.modifier, this.secondaryColor, this.textStyle, this.borderColor, this.brush, (g1.p_2) obj, d3_2.b(this.contentDescription | 1));
        return d0_2.a;
    }
}

/*
 * Holds the arguments for WidgetsKt.drawIconRow and replays them with the g1.p_2 from invoke's
 * first argument, ignoring the second argument.
 */
package app.card;

import ap.d0_2;

import f0.i2_2;

import g1.d3_2;

public final class IconContent implements pp.p_2 {
    public final pp.q_2 onClick;
    public final i2_2 shape;
    public final u1.i_2 tint;
    public final long end;
    public final m0.e_2 iconShape;
    public final int changed;

    /**
     * Field names don't follow the parameters: tint holds modifier, shape holds padding, end holds
     * color and onClick holds content.
     */
    public IconContent(u1.i_2 modifier, i2_2 padding, long color, m0.e_2 iconShape, pp.q_2 content, int changed) {
        this.tint = modifier;
        this.shape = padding;
        this.end = color;
        this.iconShape = iconShape;
        this.onClick = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WidgetsKt.drawIconRow(this.tint, this.shape, this.end, this.iconShape, this.onClick, (g1.p_2) obj, d3_2.b(this.changed | 1));
        return d0_2.a;
    }
}

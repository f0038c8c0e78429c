/*
 * Replays PlantDecorationKt.drawCornerPlant with stored arguments and the g1.p_2 from invoke's
 * first argument.
 */
package app.card;

import ap.d0_2;

import g1.d3_2;

public final class SpacerContent implements pp.p_2 {
    public final u1.c_2 colors;
    public final f0.n_2 weights;
    public final float modifier;
    public final u1.i_2 textStyle;
    public final int colorSet;

    /**
     * Fields are filled by position: weights holds scope, modifier holds size, colors holds
     * alignment, textStyle holds modifier and colorSet holds changed.
     */
    public SpacerContent(f0.n_2 scope, float size, u1.c_2 alignment, u1.i_2 modifier, int changed) {
        this.weights = scope;
        this.modifier = size;
        this.colors = alignment;
        this.textStyle = modifier;
        this.colorSet = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlantDecorationKt.drawCornerPlant(this.weights, this.modifier, this.colors, this.textStyle, (g1.p_2) obj, d3_2.b(this.colorSet | 1));
        return d0_2.a;
    }
}

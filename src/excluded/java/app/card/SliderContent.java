/*
 * Keeps twelve values of one WidgetsKt.drawPanel call and inserts the g1.p_2 from invoke's first
 * argument before changed and defaults; the second invoke argument is unused.
 */
package app.card;

import ap.d0_2;

import f0.i2_2;

import g1.d3_2;

public final class SliderContent implements pp.p_2 {
    public final long duration;
    public final i2_2 sliderStyle;
    public final i2_2 trackStyle;
    public final u1.i_2 thumbModifier;
    public final u1.i_2 trackModifier;
    public final float colorSet;
    public final f0.b_2.l arrangement;
    public final u1.c_2.b_2 alignment;
    public final pp.q_2 modifier;
    public final o1.g_2 content;
    public final int changed;
    public final int defaults;

    /**
     * Storage is positional: thumbModifier holds modifier, trackModifier holds secondModifier,
     * colorSet holds the float size and modifier holds decoration. sliderStyle and trackStyle keep
     * the two i2_2 values in order.
     */
    public SliderContent(u1.i_2 modifier, u1.i_2 secondModifier, long duration, i2_2 sliderStyle, i2_2 trackStyle, float size, f0.b_2.l arrangement, u1.c_2.b_2 alignment, pp.q_2 decoration, o1.g_2 content, int changed, int defaults) {
        this.thumbModifier = modifier;
        this.trackModifier = secondModifier;
        this.duration = duration;
        this.sliderStyle = sliderStyle;
        this.trackStyle = trackStyle;
        this.colorSet = size;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.modifier = decoration;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changed gets bit 0 set through d3_2.b (for example 0 becomes 1), while defaults is
        // passed as stored.
        WidgetsKt.drawPanel(this.thumbModifier, this.trackModifier, this.duration, this.sliderStyle, this.trackStyle, this.colorSet, this.arrangement, this.alignment, this.modifier, this.content, (g1.p_2) obj, d3_2.b(this.changed | 1), this.defaults);
        return d0_2.a;
    }
}

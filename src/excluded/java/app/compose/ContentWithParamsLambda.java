/*
 * Carries every argument of ComponentsKt.contentWithParams, plus three bit words, so that the call
 * can be made again later with the same values. Invoking the lambda unboxes the incoming $changed
 * only to check it is a Number, then makes that call with the composer it is given.
 */
package app.compose;

public final class ContentWithParamsLambda implements pp.p_2 {
    public final String label;
    public final u1.i_2 style;
    public final long duration;
    public final n0.j_2 easing;
    public final long startDelay;
    public final i3.v_2 shape;
    public final long elevation;
    public final p3.i_2 colors;
    public final p3.h_2 typography;
    public final long seed;
    public final int flags;
    public final boolean enabled;
    public final int level;
    public final int count;
    public final e3.e3_2 textStyle;
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;

    public ContentWithParamsLambda(String label, u1.i_2 style, long duration, n0.j_2 easing, long startDelay, i3.v_2 shape, long elevation, p3.i_2 colors, p3.h_2 typography, long seed, int flags, boolean enabled, int level, int count, e3.e3_2 textStyle, int changedBits, int changedBits2, int changedBits3) {
        this.label = label;
        this.style = style;
        this.duration = duration;
        this.easing = easing;
        this.startDelay = startDelay;
        this.shape = shape;
        this.elevation = elevation;
        this.colors = colors;
        this.typography = typography;
        this.seed = seed;
        this.flags = flags;
        this.enabled = enabled;
        this.level = level;
        this.count = count;
        this.textStyle = textStyle;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The first bit word always has its lowest bit set before going through g1.d3_2.b; a
        // stored 6 becomes 7.
        int i = changedBits | 1;
        g1.p_2 $composer2 = (g1.p_2) $composer;
        ((Number) $changed).intValue();
        int i$default = g1.d3_2.b(i);
        // The second bit word goes through g1.d3_2.b unchanged, without the low bit forced on.
        int i2 = g1.d3_2.b(this.changedBits2);
        // The third bit word is passed exactly as stored, with no processing.
        ComponentsKt.contentWithParams(this.label, this.style, this.duration, this.easing, this.startDelay, this.shape, this.elevation, this.colors, this.typography, this.seed, this.flags, this.enabled, this.level, this.count, this.textStyle, $composer2, i$default, i2, changedBits3);
        return ap.d0_2.a;
    }
}

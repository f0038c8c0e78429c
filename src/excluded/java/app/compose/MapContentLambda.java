/*
 * Carries all fourteen arguments of ComponentsKt.mapContent, including the argument map and the
 * finish callback, plus three bit words, so that the call can be repeated later. Invoking the
 * lambda checks that $changed is a Number and then calls mapContent with the composer it receives.
 */
package app.compose;

import java.util.Map;

public final class MapContentLambda implements pp.p_2 {
    public final e3.c_2 layout;
    public final u1.i_2 modifier;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final p3.h_2 animation;
    public final long delay;
    public final int repeat;
    public final boolean reverse;
    public final int flags;
    public final int counter;
    /**
     * The map is kept by reference, so changes the caller makes to it before invoke are seen by
     * mapContent.
     */
    public final Map arguments;
    public final pp.l onFinish;
    public final e3.e3_2 spec;
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;

    public MapContentLambda(e3.c_2 layout, u1.i_2 modifier, long startTime, long endTime, long duration, p3.h_2 animation, long delay, int repeat, boolean reverse, int flags, int counter, Map arguments, pp.l onFinish, e3.e3_2 spec, int changedBits, int changedBits2, int changedBits3) {
        this.layout = layout;
        this.modifier = modifier;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.animation = animation;
        this.delay = delay;
        this.repeat = repeat;
        this.reverse = reverse;
        this.flags = flags;
        this.counter = counter;
        this.arguments = arguments;
        this.onFinish = onFinish;
        this.spec = spec;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The first word gets its lowest bit set before going through g1.d3_2.b; a stored 2
        // becomes 3.
        int it = changedBits | 1;
        g1.p_2 $composer2 = (g1.p_2) $composer;
        ((Number) $changed).intValue();
        int it2 = g1.d3_2.b(it);
        // The second word goes through g1.d3_2.b unchanged, and the third is passed as stored.
        int it3 = g1.d3_2.b(this.changedBits2);
        ComponentsKt.mapContent(this.layout, this.modifier, this.startTime, this.endTime, this.duration, this.animation, this.delay, this.repeat, this.reverse, this.flags, this.counter, this.arguments, this.onFinish, this.spec, $composer2, it2, it3, changedBits3);
        return ap.d0_2.a;
    }
}

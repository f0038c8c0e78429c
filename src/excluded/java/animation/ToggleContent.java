/*
 * Captures a modifier, an enabled flag, flags and an extra int, and each invoke calls
 * HorseAnimationKt.horseAnimation with them and the given Composer, returning Unit.
 */
package animation;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function2;

import u1.Modifier;

public final class ToggleContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;
    public final int extra;

    public ToggleContent(Modifier modifier, boolean enabled, int flags, int extra) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        Composer composer = (Composer) a0;
        ((Integer) a1).intValue();

        // Setting bit 0 makes this argument odd whatever flags holds, while extra is forwarded
        // unchanged as the last argument.
        int changed = d3_2.b(flags | 1);

        HorseAnimationKt.horseAnimation(modifier, enabled, composer, changed, extra);

        return Unit.INSTANCE;
    }
}

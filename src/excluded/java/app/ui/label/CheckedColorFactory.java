/*
 * Maps a Boolean to an animated color from ColorTransitions with 2: true gives OnPrimary, false
 * gives OnPrimaryDisabled, all inside one M/E group.
 */
package app.ui.label;

import app.animation.ColorTransitions;
import app.theme2.WarningColors;

public final class CheckedColorFactory implements pp.q_2 {
    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        // Unboxing a null first argument throws a NullPointerException.
        boolean booleanValue = (Boolean) obj;
        g1.p_2 composer = (g1.p_2) obj2;
        ((Integer) obj3).getClass();
        composer.M(38252793);
        z.b0_2 animatedColor = ColorTransitions.animatedColor(2, booleanValue ? WarningColors.OnPrimary : WarningColors.OnPrimaryDisabled);
        composer.E();
        return animatedColor;
    }
}

/*
 * Maps a Boolean to a color animated by ColorTransitions with 2: true gives Primary, false gives
 * PrimaryDisabled, inside one M/E group.
 */
package app.ui.label;

import app.animation.ColorTransitions;
import app.theme2.WarningColors;

public final class StateColorFactory implements pp.q_2 {
    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = (Boolean) obj;
        g1.p_2 composer = (g1.p_2) obj2;
        ((Integer) obj3).getClass();
        composer.M(-510475533);
        z.b0_2 animatedColor = ColorTransitions.animatedColor(2, booleanValue ? WarningColors.Primary : WarningColors.PrimaryDisabled);
        composer.E();
        return animatedColor;
    }
}

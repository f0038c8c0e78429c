/*
 * Returns a brush for a Boolean: true builds one from GradientStart and GradientEnd, false returns
 * null.
 */
package app.ui.label;

import app.theme2.WarningColors;

public final class GradientBrushFactory implements pp.q_2 {
    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = (Boolean) obj;
        g1.p_2 composer = (g1.p_2) obj2;
        ((Integer) obj3).getClass();
        composer.M(1238729187);
        b2.u0_2 brush;
        if (booleanValue) {
            b2.c0_2[] colorDefaultsArr = new b2.c0_2[2];
            long gradientStart = WarningColors.GradientStart;
            colorDefaultsArr[0] = new b2.c0_2(gradientStart);
            long gradientEnd = WarningColors.GradientEnd;
            colorDefaultsArr[1] = new b2.c0_2(gradientEnd);
            // The two colors are turned into a list by bp.q_2.i in start-then-end order and passed
            // with 0, 0 and mask 14.
            brush = b2.x_2.a_2.a(bp.q_2.i(colorDefaultsArr), 0.0F, 0.0F, 14);
        } else {
            // Callers must accept a null brush for the false case.
            brush = null;
        }
        composer.E();
        return brush;
    }
}

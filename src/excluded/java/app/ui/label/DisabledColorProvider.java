/*
 * Returns button colors from c1.k_2.a with Primary, OnPrimary, PrimaryDisabled and OnPrimary
 * again, so the second and fourth slots share one color.
 */
package app.ui.label;

import app.theme2.WarningColors;

import f0.k2_2;

public final class DisabledColorProvider implements pp.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        ((Integer) obj2).getClass();
        composer.M(407199758);
        k2_2 contentPadding = c1.k_2.a;
        long primary = WarningColors.Primary;
        long onPrimary = WarningColors.OnPrimary;
        // Flag 0 is passed here.
        c1.j_2 buttonColorsButtonColors = c1.k_2.a(primary, onPrimary, WarningColors.PrimaryDisabled, onPrimary, composer, 0);
        composer.E();
        return buttonColorsButtonColors;
    }
}

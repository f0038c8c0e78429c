/*
 * Returns button colors from c1.k_2.a with Surface, OnPrimary, Border and OnPrimary, so the second
 * and fourth slots hold the same color.
 */
package app.ui.label;

import app.theme2.WarningColors;

import f0.k2_2;

public final class OutlineColorProvider implements pp.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        ((Integer) obj2).getClass();
        composer.M(-20671444);
        k2_2 contentPadding = c1.k_2.a;
        long surface = WarningColors.Surface;
        long onPrimary = WarningColors.OnPrimary;
        // Flag 0 is passed.
        c1.j_2 buttonColorsButtonColors = c1.k_2.a(surface, onPrimary, WarningColors.Border, onPrimary, composer, 0);
        composer.E();
        return buttonColorsButtonColors;
    }
}

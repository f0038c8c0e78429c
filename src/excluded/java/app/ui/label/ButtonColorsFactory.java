/*
 * Builds button colors from c1.k_2.d inside one M/E group, passing b2.c0_2.i, OnPrimary, 0L and
 * OnPrimaryDisabled with flag 4.
 */
package app.ui.label;

import app.theme2.WarningColors;

import f0.k2_2;

public final class ButtonColorsFactory implements pp.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        ((Integer) obj2).getClass();
        composer.M(-1795244888);
        k2_2 contentPadding = c1.k_2.a;
        c1.j_2 buttonColorsTextButtonColors = c1.k_2.d(b2.c0_2.i, WarningColors.OnPrimary, 0L, WarningColors.OnPrimaryDisabled, composer, 4);
        composer.E();
        return buttonColorsTextButtonColors;
    }
}

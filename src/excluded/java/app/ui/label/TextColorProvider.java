/*
 * Returns button colors from c1.k_2.d with flag 0.
 */
package app.ui.label;

import app.theme2.WarningColors;

import f0.k2_2;

public final class TextColorProvider implements pp.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        ((Integer) obj2).getClass();
        composer.M(1820527632);
        k2_2 contentPadding = c1.k_2.a;
        long transparent = b2.c0_2.i;
        // The transparent constant b2.c0_2.i fills the first and third slots; Secondary and
        // Outline fill the second and fourth.
        c1.j_2 buttonColorsTextButtonColors = c1.k_2.d(transparent, WarningColors.Secondary, transparent, WarningColors.Outline, composer, 0);
        composer.E();
        return buttonColorsTextButtonColors;
    }
}

/*
 * Returns button colors from c1.k_2.a using b2.c0_2.e and b2.c0_2.b as the first two slots; the
 * last two come from b2.c0_2.b with 0.5F applied to each.
 */
package app.ui.label;

import f0.k2_2;

public final class HalfTransparentColors implements pp.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        ((Integer) obj2).getClass();
        composer.M(-2048059501);
        k2_2 contentPadding = c1.k_2.a;
        long dark = b2.c0_2.e;
        long light = b2.c0_2.b;
        // Flag 0 is passed.
        c1.j_2 buttonColorsButtonColors = c1.k_2.a(dark, light, b2.c0_2.b(0.5F, dark), b2.c0_2.b(0.5F, light), composer, 0);
        composer.E();
        return buttonColorsButtonColors;
    }
}

/*
 * Produces a j_2 color set from k_2.d in the same argument layout as ComposableColorProvider2, but
 * with the secondary active and inactive WarningColors in the second and fourth positions.
 */
package app.ui.label;

import app.compose.j_2;
import app.compose.k_2;
import f0.k2_2;

public final class ComposableColorProvider3 implements pp.p_2 {
    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;

        composer.M(1495968932);

        k2_2 colors = k_2.a;
        long primary = b2.c0_2.i;
        long value = app.theme2.WarningColors.secondaryActiveColor;
        long secondary = app.theme2.WarningColors.secondaryInactiveColor;

        j_2 personalizableTextFieldColors = k_2.d(primary, value, primary, secondary, composer, 0);
        composer.E();

        return personalizableTextFieldColors;
    }
}

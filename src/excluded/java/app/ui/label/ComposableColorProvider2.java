/*
 * Produces a j_2 color set from k_2.d, passing b2.c0_2.i first and third and the active and
 * inactive WarningColors second and fourth, between composer.M and composer.E.
 */
package app.ui.label;

import app.compose.j_2;
import app.compose.k_2;
import f0.k2_2;
import app.theme2.WarningColors;

public final class ComposableColorProvider2 implements pp.p_2 {
    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;

        composer.M(1208734280);

        k2_2 colors = k_2.a;
        long primary = b2.c0_2.i;
        j_2 minimalTextFieldColors = k_2.d(primary, WarningColors.activeColor, primary, WarningColors.inactiveColor, composer, 0);

        composer.E();
        return minimalTextFieldColors;
    }
}

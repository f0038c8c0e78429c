/*
 * Returns a j_2 color set from k_2.a built from b2.c0_2.i, zero,
 * WarningColors.mutedBackgroundColor and buttonContentColor, between composer.M and composer.E.
 */
package app.ui.label;

import app.compose.j_2;
import app.compose.k_2;
import f0.k2_2;

public final class ComposableTypographyProvider implements pp.p_2 {
    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;

        composer.M(1396354001);

        k2_2 colors = k_2.a;
        long primary = b2.c0_2.i;
        long focused = app.theme2.WarningColors.mutedBackgroundColor;
        long disabled = app.theme2.WarningColors.buttonContentColor;
        // Unlike ComposableColorProvider, the last argument here is 2 rather than 0.
        j_2 localTextFieldColors = k_2.a(primary, 0L, focused, disabled, composer, 2);

        composer.E();

        return localTextFieldColors;

    }
}

/*
 * Produces a j_2 color set from k_2.a, fed by four WarningColors values, between a composer.M call
 * with a fixed key and composer.E.
 */
package app.ui.label;

import app.compose.j_2;
import app.compose.k_2;
import f0.k2_2;
import app.theme2.WarningColors;

public final class ComposableColorProvider implements pp.p_2 {
    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;

        composer.M(73000008);

        k2_2 colors = k_2.a;
        long focused = WarningColors.buttonBackgroundColor;
        long unfocused = WarningColors.buttonContentColor;

        // WarningColors.buttonContentColor is passed both second and fourth.
        j_2 extendedTextFieldColors = k_2.a(focused, unfocused, WarningColors.disabledBackgroundColor, unfocused, composer, 0);

        composer.E();

        return extendedTextFieldColors;
    }
}

/*
 * Maps a selection flag to a z.b0_2 that we.b_2.b builds from one of two WarningColors; the value
 * is computed between composer.M and composer.E.
 */
package app.ui.label;

import app.theme2.WarningColors;

public final class ComposableBooleanMapper implements pp.q_2 {
    @Override
    public Object g(Object selectedObj, Object composerObj, Object changedObj)
    {
        // A null first argument fails here with a NullPointerException on unboxing.
        boolean selected = (Boolean) selectedObj;
        g1.p_2 composer = (g1.p_2) composerObj;
        composer.M(1822068695);
        long backgroundColor = selected ? WarningColors.activeColor : WarningColors.inactiveColor;

        z.b0_2 buttonColors = we.b_2.b(2, backgroundColor);
        composer.E();

        return buttonColors;
    }
}

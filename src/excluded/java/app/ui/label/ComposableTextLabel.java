/*
 * Passes the captured text and WarningColors.labelTextColor to i6_2.b, leaving its other arguments
 * at null or zero, when composer.D returns true; otherwise it calls composer.w.
 */
package app.ui.label;

import app.compose.i6_2;
import app.theme2.WarningColors;

public final class ComposableTextLabel implements pp.p_2 {
    public final String text;

    public ComposableTextLabel(String text)
    {
        this.text = text;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;
        int changed = (Integer) changedObj;
        // The same gate as in ComposableTextInput: changed 2 yields false and changed 3 yields
        // true.
        boolean needsCompose = (changed & 3) != 2;

        if (composer.D(changed & 1, needsCompose))
        {
            long defaultTextColor = WarningColors.labelTextColor;
            i6_2.b(text, null, defaultTextColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
        } else
        {
            composer.w();
        }
        return ap.d0_2.a;
    }
}

/*
 * Calls textFields.a on e2_2.a with the captured enabled flag, a flag that is true for a non-empty
 * hint, the interaction source, the colors, the shape from f_2.a(8) and two zero widths, but only
 * when composer.D returns true; otherwise it calls composer.w. Either way it returns ap.d0_2.a.
 */
package app.ui.label;

import app.compose.e2_2;
import app.compose.y5_2;
import d0.k_2;
import m0.e_2;
import m0.f_2;

public final class ComposableTextInput implements pp.p_2 {
    public final String hint;
    public final boolean enabled;
    public final k_2 interactionSource;
    public final y5_2 colors;

    public ComposableTextInput(String hint, boolean enabled, k_2 interactionSource, y5_2 colors)
    {
        this.hint = hint;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;
        int changed = (Integer) changedObj;
        // Example: changed 2 or 6 gives false, since the low two bits are binary 10; changed 0, 1
        // or 3 gives true.
        boolean needsCompose = (changed & 3) != 2;

        if (composer.D(changed & 1, needsCompose))
        {
            e2_2 textFields = e2_2.a;
            e_2 roundedCornerShape = f_2.a(8);
            // A null or empty hint gives false; any character, even a space, gives true.
            boolean showPlaceholder = (hint != null && hint.length() > 0);

            k_2 interactionSource = this.interactionSource;
            y5_2 colors = this.colors;

            float defaultFocusedWidth = 0.0f;
            float defaultUnfocusedWidth = 0.0f;

            textFields.a(enabled, showPlaceholder, interactionSource, null, colors, roundedCornerShape, defaultFocusedWidth, defaultUnfocusedWidth, composer, 100663680, 200);
        } else
        {
            composer.w();
        }

        return ap.d0_2.a;
    }
}

/*
 * Shows the stored string through i6_2.b colored with WarningColors.Text, or calls w when D
 * declines.
 */
package app.ui.label;

import app.theme2.WarningColors;

import app.compose.i6_2;

public final class InfoText implements pp.p_2 {
    public final String $info;

    public InfoText(String str) {
        this.$info = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        int intValue = (Integer) obj2;
        // D gets bit 1 of the flags and whether the low two bits differ from 2.
        if (composer.D(intValue & 1, (intValue & 3) != 2)) {
            long textColor = WarningColors.Text;
            // Flag 384 is passed along with the color; every other option is left at its zero or
            // null value.
            i6_2.b(this.$info, null, textColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
        } else {
            composer.w();
        }
        return ap.d0_2.a;
    }
}

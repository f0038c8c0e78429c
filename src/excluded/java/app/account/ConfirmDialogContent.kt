/*
 * Draws only when composer.D accepts the changed flags; otherwise it calls composer.w and emits
 * nothing. Both texts read the same typography local and share the primary warning text color. The
 * email label adds the highlight color on top.
 */
package app.account

import app.compose.i6_2
import com.quadavex.ssom.R
import g1.v4_2
import label.Labels
import app.theme2.WarningColors
import unnamed.ThemeLocals
import unnamed.Typography

// Body of the confirmation dialog: explanatory message followed by the highlighted email.
internal class ConfirmDialogContent(@JvmField val email: String) : Function3<f0.y_2, g1.p_2, Int, Unit> {
    override fun invoke(scope: f0.y_2, composer: g1.p_2, changed: Int) {
        // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
        // example, changed 16 gives false, while 17 or 0 give true.
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            val message = com.google.protobuf.r1_2.c(composer, R.string.registration_confirm_new_dialog_message)
            val companion = u1.i_2.a_2.b
            val messageModifier = f0.g2_2.g(companion, 0.0f, 4f, 1)
            val typographyLocal: v4_2 = ThemeLocals.LocalTypography
            val messageStyle = (composer.g(typographyLocal) as Typography).smallMedium
            val textColor = WarningColors.textPrimary
            i6_2.b(message, messageModifier, textColor, null, 0L, null, 0L, null, p3.h_2(3), 0L, 0, false, 0, 0, messageStyle, composer, 48, 0, 130040)
            val emailStyle = (composer.g(typographyLocal) as Typography).smallRegular
            val highlightColor = WarningColors.textHighlight
            val emailModifier = f0.g2_2.e(companion, 8f)
            Labels.highlightedLabel(email, emailModifier, emailStyle, textColor, highlightColor, 0L, null, null, composer, 48, 224)
        } else {
            composer.w()
        }
    }
}

package pelnefen

import app.compose.i6_2
import colors.AppColors
import com.google.protobuf.r1_2
import com.quadavex.ssom.R
import f0.g2_2
import unnamed.AppTheme
import unnamed.Typography

class CrisisErrorContent : (f0.y_2, g1.p_2, Int) -> Unit {

    override fun invoke(scope: f0.y_2, composer: g1.p_2, changed: Int) {
        var dirty = changed
        // Bit 4 is set when L(scope) is true and bit 2 otherwise. This happens only if neither bit
        // was already set in changed.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.L(scope)) 4 else 2)
        }
        // When D does not allow the body to run, w() is called instead.
        if (composer.D(dirty and 1, (dirty and 0x13) != 18)) {
            val painter = z2.b_2.a(R.drawable.crisis_donkey, composer, 0)
            val modifier = u1.i_2.a_2.b
            z.d1_2.a(painter, scope.b(modifier), null, null, 0.0f, null, composer, 56, 120)
            val title = r1_2.c(composer, R.string.common_error_title)
            val titleStyle = (composer.g(AppTheme.LocalTypography) as Typography).dialogTitle
            val textColor = AppColors.textPrimary
            i6_2.b(
                title, g2_2.i(modifier, 0.0f, 0.0f, 0.0f, 8f, 7), textColor, null, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, titleStyle, composer, 48, 0, 131064
            )
        } else {
            composer.w()
        }
    }
}

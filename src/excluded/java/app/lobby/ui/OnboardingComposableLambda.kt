/*
 * Provides two composable bodies chosen by kind: kind 0 passes the onboarding description string,
 * a padded modifier and the body style of AppTypography to i6_2.b, and any other kind casts the
 * receiver to n4_2 and passes it with the app's snackbar colors to p5_2.c. Each body makes its
 * call only when composer.D returns true, and calls composer.w otherwise.
 */
package app.lobby.ui

import AppTypography
import LocalAppTypography
import app.theme.AppColors
import app.compose.i6_2
import app.compose.n4_2
import app.compose.p5_2
import com.google.protobuf.r1_2
import e3.e3_2
import f0.g2_2

/**
 * kind is fixed at construction, and only 0 has its own branch, so every other value selects the
 * second body.
 */
class OnboardingComposableLambda(private val kind: Int) : Function3<Any, g1.p_2, Int, Unit> {
    override fun invoke(receiver: Any, composer: g1.p_2, changed: Int) {
        when (kind) {
            0 -> {
                // changed and 0x11 keeps bits 1 and 16, and the second argument is false only when
                // exactly 16 remains: changed 16 gives false, while 0 or 17 gives true.
                if (composer.D(changed and 1, (changed and 0x11) != 16)) {
                    val fillModifier = androidx.compose.foundation.layout.b_2.q(u1.i_2.a_2.b)
                    val padding = 24f
                    // The one padding value 24f goes into both calls, so editing it changes both.
                    val modifier = g2_2.i(g2_2.g(fillModifier, 0f, padding, 1), 40f, 0f, padding, 0f, 10)
                    val text = r1_2.c(composer, com.quadavex.ssom.R.string.onboarding_description)
                    val style: e3_2 = (composer.g(LocalAppTypography) as AppTypography).body
                    i6_2.b(
                        text, modifier, 0L, null, 0L, null, 0L, null, p3.h_2(3), 0L, 0, false, 0, 0, style,
                        composer, 48, 0, 130044
                    )
                } else {
                    composer.w()
                }
            }
            else -> {
                val data = receiver as n4_2
                var dirty = changed
                // Record whether the snackbar data changed when the caller did not say
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.L(data)) 4 else 2
                }
                // Masking with 0x13 keeps bits 1, 2 and 16: dirty 18 gives false, and dirty 20
                // gives true.
                if (composer.D(dirty and 1, (dirty and 0x13) != 18)) {
                    val color = AppColors.snackbarContent
                    p5_2.c(
                        data, null, null, AppColors.snackbarContainer, color, color, color, color,
                        composer, dirty and 0xe, 14
                    )
                } else {
                    composer.w()
                }
            }
        }
    }
}

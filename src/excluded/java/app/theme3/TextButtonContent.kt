/*
 * Always renders menuItems as a LabelStyle.Small label with onClick, and passes MIDDLE_OPACITY
 * through as the fifth argument.
 */
package app.theme3

import app.ui.label.LabelComponents
import app.ui.label.LabelStyle

class TextButtonContent(
    val contentPadding: Float,
    val content: Float,
    val menuItems: String,
    val MIDDLE_OPACITY: Boolean,
    val onClick: () -> Unit,
) : (u1.i_2, g1.p_2, Int) -> Unit {
    override fun invoke(modifier: u1.i_2, composer: g1.p_2, changed: Int) {
        var dirty = changed
        // If the 2 and 4 bits are clear, ORs in 4 when composer.L(modifier) is true, else 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.L(modifier)) 4 else 2)
        }
        // For example, dirty 4 gives (4 and 0x13) = 0, so D's second argument is true.
        if (composer.D(dirty and 1, (dirty and 0x13) != 18)) {
            val paddedModifier =
                f0.g2_2.g(androidx.compose.foundation.layout.b_2.o(modifier, contentPadding, content), 0.0f, 4.0f, 1)
            LabelComponents.renderText(
                menuItems,
                paddedModifier,
                null,
                LabelStyle.Small,
                MIDDLE_OPACITY,
                false,
                onClick,
                composer,
                3072,
                36,
            )
        } else {
            composer.w()
        }
    }
}

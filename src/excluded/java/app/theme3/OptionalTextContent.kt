/*
 * Renders text as a label with onClick when it is non-null, and renders nothing when it is null.
 * Before rendering, it wraps the modifier with contentPadding, content and a 4.0f value.
 */
package app.theme3

import app.ui.label.LabelComponents
import app.ui.label.LabelStyle

class OptionalTextContent(
    val text: String?,
    val contentPadding: Float,
    val content: Float,
    val onClick: () -> Unit,
) : (u1.i_2, g1.p_2, Int) -> Unit {
    override fun invoke(modifier: u1.i_2, composer: g1.p_2, changed: Int) {
        var dirty = changed
        // When the 2 and 4 bits of changed are both clear, adds 4 if composer.L(modifier) is true
        // and 2 otherwise, so changed 0 becomes 2 or 4.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.L(modifier)) 4 else 2)
        }
        // With dirty 18, (18 and 0x13) is 18, so D's second argument is false.
        if (composer.D(dirty and 1, (dirty and 0x13) != 18)) {
            val label = text
            if (label == null) {
                // Each branch opens with its own composer.M key, and both reach the shared
                // composer.E() call below.
                composer.M(-658689708)
            } else {
                composer.M(-658689707)
                LabelComponents.renderText(
                    label,
                    f0.g2_2.g(androidx.compose.foundation.layout.b_2.o(modifier, contentPadding, content), 0.0f, 4.0f, 1),
                    null,
                    LabelStyle.Default,
                    false,
                    false,
                    onClick,
                    composer,
                    3072,
                    52,
                )
            }
            composer.E()
        } else {
            composer.w()
        }
    }
}

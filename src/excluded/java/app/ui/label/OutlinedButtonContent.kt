/*
 * Builds the inner row content of a button. It uses the style's text style, or the size's text
 * style when the style has none. It passes that text style, together with a ButtonLabel built from
 * the same spec, size, style and enabled flag, to i6_2.a.
 */
package app.ui.label

import app.compose.i6_2
import e3.e3_2
import f0.s2_2

class OutlinedButtonContent(
    val spec: LabelSpec,
    val size: ComponentSize,
    val style: ButtonStyle,
    val enabled: Boolean,
) : (s2_2, g1.p_2, Int) -> Unit {
    override fun invoke(rowScope: s2_2, composer: g1.p_2, changed: Int) {
        // The mask checks bits 0x11 here, because this lambda takes one more parameter than
        // ButtonContent's.
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            val style = this.style
            var textStyle: e3_2? = style.textStyle
            val size = this.size
            // Falls back to the size's text style when the style has none.
            if (textStyle == null) {
                // Each branch calls M with its own key, and the E call after the if closes
                // whichever branch ran.
                composer.M(378734905)
                textStyle = size.textStyle(composer, 0)
            } else {
                composer.M(378733913)
            }
            composer.E()
            i6_2.a(textStyle, o1.h_2.b(2029392189, ButtonLabel(spec, size, style, enabled), composer), composer, 48)
        } else {
            composer.w()
        }
    }
}

/*
 * Pairs a tint color with a blend mode, which is SrcOver unless given, and an optional brush.
 */
package app.haze

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

data class HazeTint constructor(
    val color: Color,
    val blendMode: BlendMode = DEFAULT_BLEND_MODE,
    val brush: Brush? = null,
) {
    constructor(color: Color) : this(color, DEFAULT_BLEND_MODE)

    fun hasTint(): Boolean {
        // True when the color is specified or a brush is set, so DEFAULT reports false.
        return color != Color.Unspecified || brush != null
    }

    companion object {
        private val DEFAULT_BLEND_MODE: BlendMode = BlendMode.SrcOver

        val DEFAULT = HazeTint(Color.Unspecified)
    }
}

/*
 * Holds the background color, tint list, blur radius, noise factor and fallback tint for a haze
 * style; DEFAULT uses Color.Unspecified, no tints, Dp.Unspecified and a noise factor of -1.
 */
package app.haze

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Suppress("LongParameterList")
data class HazeStyle internal constructor(
    val backgroundColor: Color,

    val tints: List<HazeTint>,

    val blurRadius: Dp,

    val noiseFactor: Float,

    val fallbackTint: HazeTint = HazeTint.DEFAULT,
) {
    /**
     * Outside the module only this constructor can be called, because the primary one is internal;
     * it wraps the single tint in a one-item list.
     */
    constructor(
        backgroundColor: Color,
        tint: HazeTint,
        blurRadius: Dp,
        noiseFactor: Float = -1f,
    ) : this(
        backgroundColor = backgroundColor,
        tints = listOf(tint),
        blurRadius = blurRadius,
        noiseFactor = noiseFactor,
    )

    companion object {
        @JvmField
        val DEFAULT = HazeStyle(
            backgroundColor = Color.Unspecified,
            tints = emptyList(),
            blurRadius = Dp.Unspecified,
            noiseFactor = -1F,
        )
    }
}

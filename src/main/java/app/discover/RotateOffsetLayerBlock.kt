/*
 * Graphics-layer block that turns content 45 degrees and shifts it down and left by a quarter of
 * the offset, converted to pixels.
 */
package app.discover

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

class RotateOffsetLayerBlock(private val offsetDp: Dp) : (GraphicsLayerScope) -> Unit {

    override fun invoke(layer: GraphicsLayerScope) {
        with(layer) {
            rotationZ = 45f
            val divisor = 4f
            translationY = offsetDp.toPx() / divisor
            translationX = -(offsetDp.toPx() / divisor)
        }
    }
}

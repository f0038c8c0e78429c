/*
 * Mirrors the layer on each axis whose flag is false and tilts it 45 degrees, negatively when
 * flipX is true.
 */
package app.card

import androidx.compose.ui.graphics.GraphicsLayerScope

class FlipTransform(val flipX: Boolean, val flipY: Boolean) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = if (flipX) 1f else -1f
        scope.scaleY = if (flipY) 1f else -1f
        scope.rotationZ = if (flipX) -45f else 45f
    }
}

/*
 * Masks already-drawn content with DstIn gradient rectangles driven by a ScrollState. The leading
 * fade grows with the scroll offset up to edgeSize. The trailing fade shrinks to nothing as the
 * remaining scroll distance reaches zero. The effect relies on the offscreen layer that
 * fadingEdges sets up.
 */
package app.ui.shadow

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.min

/**
 * Implements the drawWithContent lambda type as a class, so it can hold the sizes, orientation and
 * scroll state it reads on every draw.
 */
internal class FadingEdgesDrawer(
    private val edgeSize: Float,
    private val fadeLength: Float,
    private val orientation: Orientation,
    private val scrollState: ScrollState,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // Content must be drawn first so the DstIn rectangles have a destination to mask.
        drawScope.drawContent()
        // The sizes are plain dp magnitudes, so 72 at a density of 2.625 becomes 189 px.
        val edgePx = with(drawScope) { edgeSize.dp.toPx() }
        val fadePx = with(drawScope) { fadeLength.dp.toPx() }
        val transparent = Color.Transparent
        val black = Color.Black

        val scrollValue = scrollState.value
        // The leading fade is capped by the scroll offset: scrollValue 30 with edgePx 189 gives
        // top 30, a gradient from 30 to 60. With the default clamp tiling, pixels before the start
        // take the transparent colour.
        val top = min(edgePx, scrollValue.toFloat())
        // DstIn keeps the content only where the gradient is opaque, fading out the scrolled edges
        if (orientation == Orientation.Vertical) {
            val colors = listOf(transparent, black)
            drawScope.drawRect(
                brush = Brush.verticalGradient(
                    colors = colors,
                    startY = scrollValue.toFloat(),
                    endY = scrollValue.toFloat() + top
                ),
                blendMode = BlendMode.DstIn
            )

            // Distance left to scroll; at the end it is 0 and no trailing rectangle is drawn.
            val bottomDiff = (scrollState.maxValue - scrollState.value).toFloat()
            val bottom = min(fadePx, bottomDiff)
            if (bottom > 0f) {
                // With height 800, bottomDiff 500 and fadePx 189, bottomStart is 300 and the
                // gradient runs black to transparent from 111 to 300.
                val bottomStart = drawScope.size.height - bottomDiff
                drawScope.drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(black, transparent),
                        startY = bottomStart - bottom,
                        endY = bottomStart
                    ),
                    blendMode = BlendMode.DstIn
                )
            }
        } else {
            val colors = listOf(transparent, black)
            drawScope.drawRect(
                brush = Brush.horizontalGradient(
                    colors = colors,
                    startX = scrollValue.toFloat(),
                    endX = scrollValue.toFloat() + top
                ),
                blendMode = BlendMode.DstIn
            )

            // The horizontal branch uses the same arithmetic on x and the draw width.
            val rightDiff = (scrollState.maxValue - scrollState.value).toFloat()
            val rightBottom = min(fadePx, rightDiff)
            if (rightBottom > 0f) {
                // With width 600, rightDiff 100 and fadePx 189, rightBottom is 100 and the
                // gradient runs from 400 to 500.
                val rightStart = drawScope.size.width - rightDiff
                drawScope.drawRect(
                    brush = Brush.horizontalGradient(
                        colors = listOf(black, transparent),
                        startX = rightStart - rightBottom,
                        endX = rightStart
                    ),
                    blendMode = BlendMode.DstIn
                )
            }
        }
    }
}

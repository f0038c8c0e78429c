/*
 * Draws a node's optional background color, then the content layer of each of its effects, scaled
 * by radius and shifted so each layer lands at its own position relative to area. An instance is a
 * plain (DrawScope) -> Unit, so it can be passed wherever a draw block is expected.
 * translateIfNeeded skips any translation whose offset is zero, NaN or infinite.
 */
package app.haze

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.takeOrElse
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.layer.drawLayer

@Suppress("NestedBlockDepth")
internal class HazeDrawAction<NODE : HazeNode>(
    private val node: NODE,
    private val radius: Float,
    private val area: Offset,
) : (DrawScope) -> Unit {
    override fun invoke(recorder: DrawScope) = with(recorder) {
        // The background is drawn before scaling, so the fill covers the whole scope at full size.
        val backgroundColor = node.resolveBackgroundColor()
        if (backgroundColor.isSpecified) {
            drawRect(color = backgroundColor)
        }
        // The scale is taken about the origin and wraps every later step, so nested shifts are in
        // scaled units: with radius 0.5, a shift of 60 moves the content 30 pixels.
        scale(radius, radius, Offset.Zero) {
            // For an area of (100, 200) and a node position of (40, 50), this shifts by (60, 150).
            translateIfNeeded(area - node.position) {
                // If any effect has canDrawArea set, require throws IllegalArgumentException and
                // the rest of the draw is abandoned.
                node.effects.forEach { effect ->
                    require(!effect.canDrawArea) {
                        "Modifier.haze nodes can not draw Modifier.hazeChild nodes. " +
                            "This should not happen if you are providing correct values for zIndex on Modifier.haze. " +
                            "Alternatively you can use can `canDrawArea` to to filter out parent areas."
                    }

                    // Read the position without registering a snapshot read.
                    val position = Snapshot.withoutReadObservation { effect.position }
                        .takeOrElse { Offset.Zero }
                    translateIfNeeded(position) {
                        // Only draw layers that are alive and have a non-empty size.
                        effect.contentLayer
                            ?.takeIf { !it.isReleased && it.size.width > 0 && it.size.height > 0 }
                            ?.let { contentLayer ->
                                drawLayer(contentLayer)
                            }
                    }
                }
            }
        }
    }

    // Translates only by finite, non-zero offsets; otherwise draws in place.
    private inline fun DrawScope.translateIfNeeded(offset: Offset, block: DrawScope.() -> Unit) {
        // Offset.Unspecified holds NaN, so it fails this check and the block draws without a
        // shift.
        if (offset.x.isFinite() && offset.y.isFinite() && offset != Offset.Zero) {
            translate(offset.x, offset.y, block)
        } else {
            block()
        }
    }
}

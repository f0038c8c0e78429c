/*
 * Masks the composable's own drawing with gradient bands at its top and bottom, each drawn only
 * while the scroll state can still move in that direction.
 */
package app.ui.modifier

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

/** Fades the content out over [top] and [bottom] where [scrollState] can still scroll that way. */
fun Modifier.fadingEdge(scrollState: ScrollState, top: Dp, bottom: Dp): Modifier =
    graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }.drawWithContent {
        // The content is drawn first so that the DstIn rects below mask it, and the offscreen
        // layer limits that masking to this content alone.
        drawContent()
        if (scrollState.canScrollBackward) {
            // Example: top = 16 dp at density 2 gives a 32 px band from y = 0, going from hidden
            // at the edge to fully shown at y = 32.
            val height = top.toPx()
            drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black), startY = 0f, endY = height), size = Size(size.width, height), blendMode = BlendMode.DstIn)
        }
        if (scrollState.canScrollForward) {
            val height = bottom.toPx()
            drawRect(Brush.verticalGradient(listOf(Color.Black, Color.Transparent), startY = size.height - height, endY = size.height), Offset(0f, size.height - height), Size(size.width, height), blendMode = BlendMode.DstIn)
        }
    }

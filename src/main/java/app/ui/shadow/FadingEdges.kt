/*
 * Gives any composable scroll-aware faded edges. An offscreen graphics layer is paired with a
 * FadingEdgesDrawer draw pass. The Dp sizes are passed as raw floats, and the drawer turns them
 * back into pixels using its own density.
 */
package app.ui.shadow

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * edgeSize caps the leading fade and fadeLength caps the trailing fade; both default to 72dp.
 */
internal fun Modifier.fadingEdges(
    scrollState: ScrollState,
    orientation: Orientation = Orientation.Vertical,
    edgeSize: Dp = 72.dp,
    fadeLength: Dp = 72.dp,
) = this.then(
    Modifier
        // An offscreen layer lets the DstIn gradients mask only this content
        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent(FadingEdgesDrawer(edgeSize.value, fadeLength.value, orientation, scrollState))
)

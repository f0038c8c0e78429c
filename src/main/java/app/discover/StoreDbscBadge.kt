/*
 * Draws a "DBSC" label as a badge in the top-end corner of an enclosing Box. The label is turned
 * 45 degrees by RotateOffsetLayerBlock. Its background is either the double star coins gradient or
 * the solid accent colour, picked by isDoubleStarCoins.
 */
package app.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.material.Text
import app.theme2.WarningColors
import com.quadavex.ssom.composables.theme.Gradient_DoubleStarCoins_Left
import com.quadavex.ssom.composables.theme.Gradient_DoubleStarCoins_Right
import unnamed.Singletons

@Composable
fun BoxScope.DbscBadge(offset: Dp, modifier: Modifier = Modifier, isDoubleStarCoins: Boolean) {
    // The badge is a square with sides of length offset, pinned to the parent's top-end corner.
    // That alignment is why this needs a BoxScope receiver.
    Box(
        modifier = modifier.size(offset).align(Alignment.TopEnd),
        contentAlignment = Alignment.Center
    ) {
        // Both branches yield a Brush. The plain one repeats a single colour, so it paints solid;
        // the double star coins one runs across the palette's double star coins gradient.
        val badgeGradientBrush = when (isDoubleStarCoins) {
            true -> Brush.horizontalGradient(listOf(Gradient_DoubleStarCoins_Left, Gradient_DoubleStarCoins_Right))
            false -> Brush.horizontalGradient(listOf(WarningColors.accent, WarningColors.accent))
        }
        // graphicsLayer comes before background in the modifier chain, so the brush is painted
        // inside the turned layer and turns along with the text. remember(offset) reuses the layer
        // block until offset changes.
        Text(
            text = "DBSC",
            color = Color.White,
            textAlign = TextAlign.Center,
            style = Singletons.primary.current.h6,
            modifier = Modifier.graphicsLayer(
                remember(offset) { RotateOffsetLayerBlock(offset) }
            ).background(brush = badgeGradientBrush)
                .wrapContentSize()
                .fillMaxWidth()
        )
    }
}

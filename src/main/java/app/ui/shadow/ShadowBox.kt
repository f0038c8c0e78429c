package app.ui.shadow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A box in [shape] filled with [color], casting a shadow of [shadowColor] at [elevation] dp, with a
 * border of [borderWidth] dp in the shadow's colour when that is above 0.
 */
@Composable
fun ShadowBox(
    modifier: Modifier,
    shadowColor: Color,
    color: Color,
    elevation: Int,
    shape: Shape,
    borderWidth: Float,
    clip: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    val border = if (borderWidth > 0f) Modifier.border(borderWidth.dp, shadowColor, shape) else Modifier
    Box(
        modifier
            .shadow(elevation.dp, shape, clip, ambientColor = shadowColor, spotColor = shadowColor)
            .background(color, shape)
            .then(border),
        content = content,
    )
}

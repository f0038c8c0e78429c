/*
 * Draws one line of Material 3 text inside a colored, rounded, shadowed pill. The caller's
 * modifier comes first, followed by the background, the shadow and the inner padding.
 */
package app.markwon.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp


/**
 * The default RoundedCornerShape(24) takes an integer percent, so each corner radius is 24 percent
 * of the shorter side.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color,
    backgroundColor: Color,
    shadowColor: Color = Color.Black.copy(alpha = 0.25f),
    shape: Shape = RoundedCornerShape(24),
    contentPadding: PaddingValues = PaddingValues(horizontal = 32.dp, vertical = 8.dp)
) {
    // Background and shadow use the full bounds before the padding shrinks the content area. With
    // the default padding, the text sits 32dp in from each side and 8dp from the top and bottom.
    val textModifier = modifier.then(
        Modifier
            .background(backgroundColor, shape)
            .dropShadow(shape, Shadow(radius = 3.dp, color = shadowColor))
            .padding(contentPadding)
    )
    // Text longer than one line is clipped, because overflow keeps its default.
    Text(
        text = text,
        modifier = textModifier,
        color = color,
        maxLines = 1,
        style = style
    )
}

/*
 * Wraps content in a coloured Surface whose inner Box is padded by the given window insets and
 * held to a fixed height.
 */
package app.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val strokeWidth = 4f

@Composable
fun drawIndicator(
    modifier: Modifier,
    color: Color,
    contentColor: Color = contentColorFor(color),
    shape: WindowInsets,
    elevation: Float,
    content: @Composable () -> Unit
) {
    Surface(modifier = modifier, color = color, contentColor = contentColor) {
        // The elevation value becomes the box height in dp, so 24f gives a 24 dp tall box, and the
        // shape argument supplies the insets padding.
        Box(modifier = Modifier.windowInsetsPadding(shape).height(elevation.dp)) {
            content()
        }
    }
}

package app.surfaces

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The dialogs' card: a rounded surface in [color] holding [content] inside [contentPadding], with
 * [overlay] (e.g. a close icon) drawn over it in the same box.
 */
@Composable
fun DialogSurface(
    modifier: Modifier,
    color: Color,
    contentPadding: PaddingValues,
    cornerRadius: Dp,
    overlay: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        Surface(color = color, shape = RoundedCornerShape(cornerRadius)) {
            Box(Modifier.padding(contentPadding)) { content() }
        }
        overlay()
    }
}

package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The lobby's side rail: a full-height surface of [containerColor] holding the rail's items. */
@Composable
fun NavigationRailContainer(
    modifier: Modifier = Modifier,
    containerColor: Color,
    elevation: Dp,
    content: @Composable BoxScope.() -> Unit,
) {
    Surface(modifier = modifier.fillMaxHeight(), color = containerColor, shadowElevation = elevation) {
        Box(content = content)
    }
}

/** Sizes shared by the lobby's layout. */
object Dimens {
    val navigationRailWidth = 88.dp
}

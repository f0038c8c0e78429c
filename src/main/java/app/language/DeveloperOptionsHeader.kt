/*
 * Shows the closed state of the developer options as a small tab on the start edge. Tapping the
 * tab only sets isVisible to true, and nothing in this file sets it back to false. The tab's look
 * matches the open panel, but its corners are smaller.
 */
package app.language

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The tab on the screen's start edge that opens the developer options: a wrench on a dark,
 * end-rounded panel, widthPx wide and 100 tall.
 */
@Composable
fun BoxScope.DeveloperOptionsHeader(
    widthPx: Float,
    isVisible: MutableState<Boolean>
) {
    // s sets both the end-corner radius and the inner padding, so changing it changes both.
    val s = 8f
    // clickable comes after padding, so only the area inside the 8dp inset responds to taps, not
    // the outer band.
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .width(widthPx.dp)
            .height(100.dp)
            .background(Color.Black.copy(alpha = 0.9f), RoundedCornerShape(topEnd = s.dp, bottomEnd = s.dp))
            .padding(s.dp)
            .clickable { isVisible.value = true },
        contentAlignment = Alignment.Center,
    ) {
        // The icon is centred in the tab by contentAlignment.
        Icon(Icons.Filled.Build, contentDescription = "Developer Options", tint = Color.White)
    }
}

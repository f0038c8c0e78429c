/*
 * Shows a loading placeholder: HorseAnimation with paused set to false, centred in a box that
 * fills the space the caller's modifier allows.
 */
package app.lobby.wifi

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import animation.HorseAnimation

@Composable
fun PreloadDownloadPlaceholder(modifier: Modifier = Modifier) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.fillMaxSize()
    ) {
        // The fixed 120 by 78 dp size keeps the animation from stretching to the full box.
        HorseAnimation(
            paused = false,
            modifier = Modifier.size(
                width = 120.dp,
                height = 78.dp
            )
        )
    }
}

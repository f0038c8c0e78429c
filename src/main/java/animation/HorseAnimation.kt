package animation

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The loading animation: it runs unless [paused], in the space of [modifier].
 */
@Composable
fun HorseAnimation(paused: Boolean, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        if (!paused) CircularProgressIndicator()
    }
}

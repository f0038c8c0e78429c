/*
 * Draws the lobby loading screen, a centered logo that pulses in size forever. LobbyScreenLoading
 * reports the splash screen view once through onLobbyAction, then shows LoadingLogo.
 */
package lobby.ui.loading

import analytics2.ScreenEvent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import com.quadavex.ssom.R
import com.quadavex.ssom.lobby.LobbyAction

@Composable
internal fun LoadingLogo(
    modifier: Modifier = Modifier,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxSize(),
    ) {
        // Logo pulsates between full and reduced size
        val scale by rememberInfiniteTransition(label = "logoTransitionInfinite").animateFloat(
            initialValue = 1f,
            targetValue = 0.8f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "pulsatingAnimationLogo",
        )
        // Scale runs from 1 down to 0.8 over 1000 ms and then back, so one full pulse takes two
        // seconds; Modifier.scale changes only the drawing, not the layout size.
        Image(
            painter = painterResource(id = R.drawable.ic_logo_full),
            contentDescription = null,
            modifier = Modifier.scale(scale),
        )
    }
}

@Composable
fun LobbyScreenLoading(
    onLobbyAction: (LobbyAction) -> Unit
) {
    // The remembered flag stops the analytics call from repeating on recomposition; it is not
    // saved across configuration changes, so a recreated screen reports again.
    val hasLoadedAd = remember { mutableStateOf(value = false) }
    LaunchedEffect(hasLoadedAd.value) {
        if (!hasLoadedAd.value) {
            onLobbyAction(
                LobbyAction.TrackViewAnalytics(ScreenEvent.SplashScreen)
            )
            // Setting the flag changes the effect key, so the effect restarts once, sees the flag
            // set and does nothing.
            hasLoadedAd.value = true
        }
    }
    LoadingLogo()
}

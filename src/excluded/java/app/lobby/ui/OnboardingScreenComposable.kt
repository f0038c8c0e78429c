package app.lobby.ui

import androidx.compose.runtime.Composable
import app.lobby.wifi.PreloadDownloadPlaceholder
import b9.t_2
import w.p_2

@Composable
fun OnboardingScreenComposable(scope: p_2, entry: t_2) {
    // Renders the same preload placeholder as OnboardingPlaceholderComposable, whatever the entry.
    PreloadDownloadPlaceholder()
}

/*
 * Renders only the preload download placeholder, ignoring both the animation scope and the
 * navigation entry.
 */
package app.lobby.ui

import androidx.compose.runtime.Composable
import app.lobby.wifi.PreloadDownloadPlaceholder
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

@Composable
fun OnboardingScreenComposable(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    PreloadDownloadPlaceholder()
}

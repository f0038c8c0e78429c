/*
 * Shows the preload download placeholder, ignoring the animation scope and back-stack entry it
 * receives.
 */
package app.lobby.ui

import androidx.compose.runtime.Composable
import app.lobby.wifi.PreloadDownloadPlaceholder
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

@Composable
fun OnboardingPlaceholderComposable(scope: AnimatedContentScope, entry: NavBackStackEntry) {
  PreloadDownloadPlaceholder()
}

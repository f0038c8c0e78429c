/*
 * Draws the download button, giving it the state only when it is Downloading and null for every
 * other screen state.
 */
package app.lobby.ui

import androidx.compose.runtime.Composable
import app.lobby.wifi.downloadButton
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

@Composable
fun OnboardingStateComposable(state: ScreenState, scope: AnimatedContentScope, entry: NavBackStackEntry) {
  downloadButton(downloadState = state as? ScreenState.Downloading)
}

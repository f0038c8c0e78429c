/*
 * Passes the back-stack entry's size and hasDownloaded arguments (0 and false when the arguments
 * bundle is null) to PreloadContainer, with the dismiss callback serving as its download handler.
 */
package app.lobby.ui

import androidx.compose.runtime.Composable
import app.lobby.wifi.PreloadContainer
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

@Composable
fun DownloadPromptComposable(onDismiss: (OnboardingAction) -> Unit, scope: AnimatedContentScope, entry: NavBackStackEntry) {
  val size = entry.arguments?.getInt("size") ?: 0
  val hasDownloaded = entry.arguments?.getBoolean("hasDownloaded") ?: false

  PreloadContainer(size, hasDownloaded, onDownload = onDismiss)
}

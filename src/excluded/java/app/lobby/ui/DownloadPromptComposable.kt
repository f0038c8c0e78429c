package app.lobby.ui

import androidx.compose.runtime.Composable
import app.lobby.wifi.PreloadContainer
import b9.t_2
import w.p_2

@Composable
fun DownloadPromptComposable(onDismiss: (OnboardingAction) -> Unit, scope: p_2, entry: t_2) {
  // A missing argument bundle or key falls back to size 0 and hasDownloaded false.
  val size = entry.u.a()?.getInt("size") ?: 0
  val hasDownloaded = entry.u.a()?.getBoolean("hasDownloaded") ?: false

  PreloadContainer(size, hasDownloaded, onDownload = null, onCancel = onDismiss)
}

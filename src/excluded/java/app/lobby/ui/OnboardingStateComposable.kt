package app.lobby.ui

import androidx.compose.runtime.Composable
import app.lobby.wifi.downloadButton
import b9.t_2
import w.p_2

@Composable
fun OnboardingStateComposable(state: ScreenState, scope: p_2, entry: t_2) {
  // Any state other than Downloading is passed on as null.
  downloadButton(items = null, downloadState = state as? ScreenState.Downloading)
}

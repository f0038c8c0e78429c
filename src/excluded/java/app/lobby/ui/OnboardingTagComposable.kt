package app.lobby.ui

import androidx.compose.runtime.Composable
import app.lobby.wifi.WifiStateIndicator
import b9.t_2
import w.p_2

@Composable
fun OnboardingTagComposable(state: ScreenState, onA: (OnboardingAction) -> Unit, scope: p_2, entry: t_2) {
  // Any state other than Retry is passed on as null.
  WifiStateIndicator(state = state as? ScreenState.Retry, items = null, startText = onA)
}

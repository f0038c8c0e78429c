package app.lobby.ui

import androidx.compose.runtime.Composable
import app.lobby.wifi.QueueAlert
import b9.t_2
import w.p_2

@Composable
fun OnboardingActionComposable(state: ScreenState, onA: (OnboardingAction) -> Unit, scope: p_2, entry: t_2) {
  // Any state other than Queuing is passed on as null.
  QueueAlert(items = null, description = state as? ScreenState.Queuing, startText = onA)
}

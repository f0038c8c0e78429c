/*
 * Shows the Wi-Fi state indicator, passing the state only when it is Retry and null otherwise.
 */
package app.lobby.ui

import androidx.compose.runtime.Composable
import app.lobby.wifi.WifiStateIndicator
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

@Composable
fun OnboardingTagComposable(state: ScreenState, onA: (OnboardingAction) -> Unit, scope: AnimatedContentScope, entry: NavBackStackEntry) {
  // The indicator's boolean picks the action: true sends PressRetryButton, false sends
  // PressDismissButton.
  WifiStateIndicator(retry = state as? ScreenState.Retry, onRetry = { onA(if (it) OnboardingAction.PressRetryButton else OnboardingAction.PressDismissButton) })
}

/*
 * Shows the queue alert, passing the screen state only when it is Queuing (null for any other
 * state) and forwarding the alert's events to the action callback.
 */
package app.lobby.ui

import androidx.compose.runtime.Composable
import app.lobby.wifi.QueueAlert
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

@Composable
fun OnboardingActionComposable(state: ScreenState, onA: (OnboardingAction) -> Unit, scope: AnimatedContentScope, entry: NavBackStackEntry) {
  QueueAlert(queueState = state as? ScreenState.Queuing, onEvent = onA)
}

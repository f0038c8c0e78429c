/*
 * Navigates to the discovery route only when the shown flag is true; when the flag is false the
 * call does nothing.
 */
package app.lobby.ui

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.navigation.Route
import lobby.NavigateToScreenLambda

suspend fun NavigateToHomeEffect(navController: NavController, shownState: State<Boolean>) {

  if (shownState.value) {
    navController.navigate(Route.DiscoveryRoute.path, NavigateToScreenLambda(navController, false))
  }
}

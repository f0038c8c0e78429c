package app.lobby.ui

import app.navigation.Screen
import b9.y_2
import g1.x1_2
import lobby.NavigateToScreenLambda

suspend fun NavigateToHomeEffect(navController: y_2, shownState: x1_2<Boolean>) {

  // Navigation happens only once the shown flag is true.
  if (shownState.value) {
    navController.b(Screen.DiscoveryRoute.path, NavigateToScreenLambda(navController, false))
  }
}

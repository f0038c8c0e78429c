package app.lobby.ui

import androidx.navigation.NavHostController

/**
 * Navigates to the route of the provided ScreenState.
 */
suspend fun ShowOnboardingMessageEffect(navController: NavHostController, state: ScreenState) {
  // The route comes from the state itself, so a new ScreenState needs no change here.
  navController.navigate(state.route) { launchSingleTop = true }
}

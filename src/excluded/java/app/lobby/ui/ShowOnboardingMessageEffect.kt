package app.lobby.ui

import app.caltedor.NavOptionsLambda
import b9.t0_2

/**
 * Navigates to the route of the provided ScreenState.
 */
suspend fun ShowOnboardingMessageEffect(navController: t0_2, state: ScreenState) {
  // The route comes from the state itself, so a new ScreenState needs no change here.
  navController.b(state.route, NavOptionsLambda(1))
}

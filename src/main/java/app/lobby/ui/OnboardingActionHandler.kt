/*
 * Turns each onboarding action into analytics tracking plus a view-model or navigation step.
 * Because the class implements the function type, an instance can be passed wherever a plain
 * action callback is expected. Play and dismiss work runs in coroutines on the view model's scope,
 * so it stops if that scope is cancelled.
 */
package app.lobby.ui

import analytics2.Analytics
import analytics2.Destination
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.navigation.Route
import kotlinx.coroutines.launch
import lobby.NavigateToScreenLambda

class OnboardingActionHandler(
  private val viewModel: OnboardingViewModel,
  private val navController: NavController
) : (OnboardingAction) -> Unit {
  override fun invoke(action: OnboardingAction) {
    val analytics: Analytics = viewModel.analytics
    when (action) {
      is OnboardingAction.TrackAnalytic -> {
        analytics.track(action.analytic)
      }
      is OnboardingAction.TrackScreenViewAnalytic -> {
        analytics.logEvent(action.screenTag)
      }
      OnboardingAction.PressPlayButton -> {
        analytics.track(Destination.Login.Play.PressPlayTag)
        viewModel.viewModelScope.launch { PlayClickCoroutine(viewModel)() }
      }
      OnboardingAction.PressRetryButton -> {
        analytics.track(Destination.Login.Error.PressRetryTag)
        // Retry runs synchronously on the view model, unlike play and dismiss.
        viewModel.onUserClickRetry()
      }
      OnboardingAction.PressDismissButton -> {
        analytics.track(Destination.Login.Error.PressDismissTag)
        viewModel.viewModelScope.launch { DismissErrorCoroutine(viewModel)() }
      }
      OnboardingAction.DevBypassOnboarding -> {
        // Leaving the queue is launched but not awaited, so navigation to discovery happens right
        // away; this action records no analytics.
        viewModel.viewModelScope.launch { viewModel.loginQueueManager.leaveLoginQueue() }
        navController.navigate(Route.DiscoveryRoute.path, NavigateToScreenLambda(navController, false))
      }
    }
  }
}

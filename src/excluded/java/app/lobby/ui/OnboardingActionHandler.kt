package app.lobby.ui

import analytics2.Analytics
import analytics2.Destination
import androidx.lifecycle.viewModelScope
import app.navigation.Screen
import b9.y_2
import `is`.f_2
import lobby.NavigateToScreenLambda

/**
 * Turns each onboarding action into analytics calls, view model work or navigation.
 */
class OnboardingActionHandler(
  private val viewModel: OnboardingViewModel,
  private val navController: y_2
) : (OnboardingAction) -> Unit {
  override fun invoke(action: OnboardingAction) {
    val analytics: Analytics = viewModel.analytics
    when (action) {
      is OnboardingAction.TrackAnalytic -> {
        analytics.track(action.logName)
      }
      is OnboardingAction.TrackScreenViewAnalytic -> {
        analytics.trackScreenView(action.screenName)
      }
      OnboardingAction.PressPlayButton -> {
        // The tap is tracked before the play work is started, so it is logged even if that work
        // fails.
        analytics.track(Destination.Login.Play.PressPlayTag)
        f_2.f(viewModel.viewModelScope, null, null, PlayClickCoroutine(viewModel, null), 3)
      }
      OnboardingAction.PressRetryButton -> {
        analytics.track(Destination.Login.Error.PressRetryTag)
        f_2.f(viewModel.viewModelScope, null, null, RetryOnboardingCoroutine(viewModel, null), 3)
      }
      OnboardingAction.PressDismissButton -> {
        analytics.track(Destination.Login.Error.PressDismissTag)
        f_2.f(viewModel.viewModelScope, null, null, DismissErrorCoroutine(viewModel, null), 3)
      }
      OnboardingAction.DevBypassOnboarding -> {
        // The connection is closed before leaving, so the discovery screen does not start on the
        // onboarding connection.
        viewModel.connectionManager.disconnect()
        navController.b(Screen.DiscoveryRoute.path, NavigateToScreenLambda(navController, false))
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}

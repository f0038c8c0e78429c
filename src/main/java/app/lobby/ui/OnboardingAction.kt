/*
 * Closed set of onboarding actions: two data classes that carry an analytics event or screen tag,
 * and four data objects with no payload.
 */
package app.lobby.ui

import analytics2.ScreenEvent

sealed interface OnboardingAction {
    data class TrackAnalytic(val analytic: ScreenEvent) : OnboardingAction
    data class TrackScreenViewAnalytic(val screenTag: String) : OnboardingAction
    data object PressDismissButton : OnboardingAction
    data object PressRetryButton : OnboardingAction
    data object DevBypassOnboarding : OnboardingAction
    data object PressPlayButton : OnboardingAction
}

package app.lobby.ui

import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState

suspend fun OnboardingShownEffect(
  onEvent: (OnboardingAction) -> Unit,
  viewModel: OnboardingViewModel,
  shownState: MutableState<Boolean>
) {

  // The permission request and bind run only while the flag is false, so repeated calls do
  // nothing.
  if (!shownState.value) {
    // The notification permission is asked when the sign-in succeeds (welcome flow); the host
    // passes this screen's analytics only.
    OnboardingBindCoroutine(viewModel.viewModelScope, viewModel)()
    // The flag is set last, so if an earlier step throws it stays false and the next call tries
    // again.
    shownState.value = true
  }
}

package app.lobby.ui

import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.lobby.LobbyAction
import g1.x1_2
import `is`.f_2

suspend fun OnboardingShownEffect(
  onLobbyAction: (LobbyAction) -> Unit,
  viewModel: OnboardingViewModel,
  shownState: x1_2<Boolean>
) {

  // The permission request and bind run only while the flag is false, so repeated calls do
  // nothing.
  if (!shownState.value) {
    onLobbyAction(LobbyAction.RequestNotificationsPermission)
    f_2.f(viewModel.viewModelScope, null, null, OnboardingBindCoroutine(viewModel, null), 3)
    // The flag is set last, so if an earlier step throws it stays false and the next call tries
    // again.
    shownState.value = true
  }
}

/*
 * Refreshes the developer debug info in two updates: first the machine id, then the FCM token and
 * its sync flag.
 */
package lobby.settings.ui

import app.util.LogCategory
import app.util.logErrorCategory
import timber.log.Timber

class RefreshStateJob(
    private val viewModel: SettingsScreenViewModel
) {
    suspend fun run() {
        val state = this@RefreshStateJob.viewModel.debugInfoState.value
        val newState = state.copy(machineId = viewModel.machineIdProvider.getMachineId())
        viewModel.debugInfoState.value = newState
        try {
            // State is read again after the first write, so this copy keeps the new machine id. If
            // fetching fails, the machine id stays set and the FCM fields are unchanged.
            val currentState = this.viewModel.debugInfoState.value
            val fcmToken = this.viewModel.firebaseProvider.fetchProfile()
            val isTokenSynced = this.viewModel.firebaseProvider.isOnline()

            this.viewModel.debugInfoState.value =
                currentState.copy(fcmToken = fcmToken, fcmTokenSynced = isTokenSynced)
        } catch (e: Exception) {
            Timber.logErrorCategory(LogCategory.ENV, e, "Failed to get FCM token")
        }
    }
}

/*
 * Handles a tap on a server in two steps. An unconfirmed tap moves serversState to a confirmation
 * holding the current and chosen servers. A confirmed tap tracks the confirmation and runs
 * doServerChange while loadingState is set, with failures turned into an ErrorState and
 * cancellation rethrown.
 */
package lobby.changeserver

import analytics2.Destination
import androidx.lifecycle.viewModelScope
import app.dialog.DialogState
import app.errors.NoConnectivityException
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.ServerInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

fun ChangeServerViewModel.onServerSelected(server: ServerInfo, confirmed: Boolean) {
    viewModelScope.launch {
        // current server is null
        if (currentServer == null) {
            // No confirmation can be built without the current server that loadServers sets, so
            // only a snackbar is shown.
            dialogQueue.showDialog(DialogState.defaultSnackBar)
            return@launch
        }

        if (confirmed) {
            analytics.track(Destination.Action.Back.ConfirmAction)
            viewModelScope.launch {
                try {
                    loadingState.value = true
                    doServerChange(this@onServerSelected, server)
                } catch (e: NoConnectivityException) {
                    showError(R.string.common_error_no_internet)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    showError(R.string.common_error_title)
                } finally {
                    loadingState.value = false
                }
            }
        } else {
            serversState.value = ServerChangeState.ConfirmServerChangeState(currentServer!!, server)
        }
    }
}

/*
 * Drives the change-server screen's state. loadServers fetches the available and current servers
 * into serversState, while loadingState tells the UI that work is in progress. serversState moves
 * through the ServerChangeState variants, which are set here, by showError and by
 * onServerSelected. onBackPressed reads serversState to choose between reloading and leaving.
 * currentServer is filled only by loadServers, and a selection needs it set first.
 */
package lobby.changeserver

import analytics2.Analytics
import analytics2.Destination
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import app.dialog.DialogController
import com.squareup.moshi.Moshi
import app.download.ServerRepository
import app.errors.NoConnectivityException
import app.session.AuthService
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.ServerInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Replaces whatever step is shown with an ErrorState carrying the string resource id, so pressing
 * back from there tracks the error close and leaves the screen.
 */
fun ChangeServerViewModel.showError(error: Int) {
    serversState.value = ServerChangeState.ErrorState(error)
}

class ChangeServerViewModel(
    val serverDataRepository: ServerRepository,
    val authenticationRepository: AuthService,
    val dialogQueue: DialogController,
    val moshi: Moshi,
    val analytics: Analytics
) : ViewModel() {

    var currentServer: ServerInfo? = null

    val serversState = MutableStateFlow<ServerChangeState>(ServerChangeState.DefaultState)
    val servers = serversState.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    fun loadServers() {
        viewModelScope.launch {
            try {
                loadingState.value = true

                val servers = serverDataRepository.getAvailableServers()
                currentServer = serverDataRepository.getCurrentServer()
                // checkNotNull throws IllegalStateException when the repository reports no current
                // server, and the generic catch below turns that into the common error title.
                val server = checkNotNull(currentServer)
                { "Current server is null" }

                serversState.value = ServerChangeState.SelectServerState(server, servers)
            } catch (e: NoConnectivityException) {
                showError(R.string.common_error_no_internet)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.d(e)
                showError(R.string.common_error_title)
            } finally {
                // This runs on success, failure and cancellation, so the loading flag never stays
                // set after a load.
                loadingState.value = false
            }
        }
    }

    fun trackAnalytic(analytic: Destination) {
        analytics.track(analytic)
    }

    // A server change has ended, however it ended.
    fun doneMovingServers() {
        loadingState.value = false
    }

    /**
     * Back from the confirmation step returns to the list; from any other step it leaves the
     * screen. Each is tracked under the step it leaves.
     */
    fun onBackPressed(navController: NavController) {
        when (serversState.value) {
            is ServerChangeState.DefaultState -> navController.popBackStack()
            is ServerChangeState.ErrorState -> {
                trackAnalytic(Destination.Action.ErrorAction.Close)
                navController.popBackStack()
            }
            is ServerChangeState.SelectServerState -> {
                trackAnalytic(Destination.Action.ServerSelect.Close)
                navController.popBackStack()
            }
            is ServerChangeState.ConfirmServerChangeState -> {
                trackAnalytic(Destination.Action.Back.BackAction)
                // Navigation is left alone here; the reload replaces the confirmation step with a
                // fresh SelectServerState and also refreshes currentServer.
                loadServers()
            }
            is ServerChangeState.ServerChangedState -> {
                trackAnalytic(Destination.Action.EditAction.Close)
                navController.popBackStack()
            }
        }
    }
}

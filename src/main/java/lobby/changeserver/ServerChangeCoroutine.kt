/*
 * Runs a server move for ChangeServerViewModel. It turns loading on, fetches server info for the
 * signed-in account, publishes the changed state, waits, and then refreshes auth data and the
 * session. Each failure is mapped to one error string, and HTTP errors are mapped by their API
 * error code. doneMovingServers runs at the end in every case.
 */
package lobby.changeserver

import app.errors.NoConnectivityException
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.ServerInfo
import com.quadavex.ssom.networking.apigateway.ApiGatewayGenericErrorResponse
import com.quadavex.ssom.networking.parseErrorBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.HttpException
import timber.log.Timber

internal suspend fun doServerChange(
    viewModel: ChangeServerViewModel,
    serverInfo: ServerInfo,
) {
    val onDone = viewModel::doneMovingServers
    try {
        viewModel.loadingState.value = true
        val accountId =
            viewModel.authenticationRepository.getCredentials()?.accountId
                ?: error("User ID is null")

        viewModel.serverDataRepository.fetchServerInfo(accountId, serverInfo)

        viewModel.serversState.value =
            ServerChangeState.ServerChangedState(newServerInfo = serverInfo)
        // Keeps the changed state showing for 2.5 seconds before the auth refresh and session
        // fetch.
        delay(2500L)
        viewModel.authenticationRepository.refreshAuthData(suppressErrors = true)
        viewModel.serverDataRepository.fetchSession()
    } catch (exception: NoConnectivityException) {
        viewModel.showError(R.string.common_error_no_internet)
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so that it is not reported as an error; the finally block still
        // runs.
        if (throwable is CancellationException) throw throwable
        Timber.d(throwable)
        if (throwable is HttpException) {
            val errorCode =
                throwable.parseErrorBody(
                    viewModel.moshi.adapter(ApiGatewayGenericErrorResponse::class.java),
                )?.errorCode
            // An unparsable body yields a null code, which falls through to the common error.
            if (errorCode == "move_server_cooldown") {
                viewModel.showError(R.string.change_server_error_cannot_move_often)
            } else if (errorCode == "move_in_progress") {
                viewModel.showError(R.string.change_server_failure_move_in_progress)
            } else {
                viewModel.showError(R.string.common_error_title)
            }
        } else {
            viewModel.showError(R.string.common_error_title)
        }
    } finally {
        onDone()
    }
}

/*
 * Fetches the remote manifest for one version in the user's region and starts a legacy patcher
 * update with it. Failures are logged and turned into a message in the view model's pending dialog
 * state.
 */
package lobby.settings.ui

import app.errors.NoConnectivityException
import retrofit2.HttpException
import timber.log.Timber

class InstallVersionJob(
    private val viewModel: SettingsScreenViewModel,
    private val version: String,
) {
    suspend fun run() {
        val pendingDialogState = this.viewModel.pendingDialogState

        // With no authentication data or no region id the job returns silently and sets no dialog
        // message.
        val authenticationData = this.viewModel.authenticationRepository.getAuthenticationData() ?: return
        val regionId = authenticationData.regionId ?: return

        try {
            val manifest =
                this.viewModel.gameDataManager.fetchRemoteManifest(regionId, this.version)

            // Only the version (the first element of the fetched pair) is passed to the patcher.
            this.viewModel.patcherNg.startUpdateLegacy(regionId, manifest.first)
        } catch (e: NoConnectivityException) {
            Timber.d("[Settings] Failed to install version ${this.version}")
            // Connectivity and HTTP failures are caught before the general Exception, so each gets
            // its own message.
            pendingDialogState.value = "No internet connection"
        } catch (e: HttpException) {
            Timber.e(e, "[Settings] Failed to install version ${this.version}")
            // The status code goes into the message, so a 404 response shows "Failed to install
            // version: HTTP 404".
            pendingDialogState.value = "Failed to install version: HTTP ${e.code()}"
        } catch (e: Exception) {
            Timber.e(e, "[Settings] Failed to install version ${this.version}")
            pendingDialogState.value = "Failed to install version"
        }
    }
}

/*
 * Handles a Play press. It tracks the press, then acts on the update state it was built with: it
 * refreshes status, shows an error or update-failed dialog, or, when ready, joins the login queue
 * through the game server readiness check.
 */
package lobby

import app.analytics.Analytics
import app.dialog.DialogState
import app.update.UpdateState
import kotlinx.coroutines.flow.first

class PlayButtonPressedContinuation(private val viewModel: LobbyViewModel, private val playAction: UpdateState) {
    suspend operator fun invoke() {
        viewModel.analytics.track(Analytics.Event.Lobby.PlayPressed)
        // Only the first emitted UI state is read, and a null state counts as no server update in
        // progress.
        val serverUpdateInProgress = viewModel.uiStateFlow.first()?.serverUpdateInProgress == true
        when (playAction) {
            is UpdateState.Checking -> viewModel.refreshGameStatus()
            is UpdateState.Error -> viewModel.dialogQueue.push(DialogState.ErrorCode(playAction.code))
            is UpdateState.Failed -> viewModel.dialogQueue.push(DialogState.UpdateFailed(playAction.code))
            is UpdateState.Ready -> when {
                serverUpdateInProgress -> viewModel.dialogQueue.push(DialogState.ServerUpdateInProgress)
                else -> viewModel.getAuthenticatedUser()?.let {
                    // This runs only when there is an authenticated user, and the inner
                    // continuation is passed as ensureGameServerReady's callback.
                    viewModel.ensureGameServerReady(PlayButtonPressedInnerContinuation(viewModel))
                }
            }
            else -> Unit
        }
    }

    class PlayButtonPressedInnerContinuation(private val viewModel: LobbyViewModel) : suspend () -> Unit {
        override suspend operator fun invoke() {
            viewModel.loginQueueManager.joinLoginQueue()
            viewModel.loginQueueRepository.fetchLoginQueueStatus()
        }
    }
}

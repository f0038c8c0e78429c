/*
 * Resets lobby state after logout: download state goes back to default, the login queue is left
 * and the session count is zeroed.
 */
package lobby

import app.download.DownloadState

class LoggedOutContinuation(private val viewModel: LobbyViewModel) {
    suspend operator fun invoke() {
        viewModel.gameDataManager.publishState(DownloadState.Default)
        viewModel.loginQueueManager.leaveLoginQueue()
        viewModel.sessionRepository.setSessionCount(0)
    }
}

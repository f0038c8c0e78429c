/*
 * Cancels downloads, re-prepares game data, then refreshes game status, in that order.
 */
package lobby

class ClearCorruptGameFilesContinuation(private val viewModel: LobbyViewModel) {
    suspend operator fun invoke() {
        viewModel.gameDataManager.cancelDownloads()
        viewModel.gameDataManager.prepare()
        viewModel.refreshGameStatus()
    }
}

/*
 * Starts a game update for the authenticated user's region; without a user it does nothing.
 */
package lobby

class BeginGameUpdateCollector(private val viewModel: LobbyViewModel) {

    suspend fun collect() {
        viewModel.getAuthenticatedUser()?.let { data ->
            viewModel.gameDataManager.startGameUpdate(data.regionId!!)
        }
    }
}

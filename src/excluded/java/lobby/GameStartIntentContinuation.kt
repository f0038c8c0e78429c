package lobby

/**
 * Holds the view model so a suspended call can re-enter it later.
 */
class GameStartIntentContinuation(private val viewModel: LobbyViewModel) {
    // Re-enters getGameStartIntent after a suspension; its arguments are kept by the call itself.
    suspend fun resume() =
        viewModel.getGameStartIntent(null, null)
}

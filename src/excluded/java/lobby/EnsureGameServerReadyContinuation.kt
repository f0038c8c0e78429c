package lobby

/**
 * Holds the view model so a suspended call can re-enter it later.
 */
class EnsureGameServerReadyContinuation(private val viewModel: LobbyViewModel) {
    // Re-enters ensureGameServerReady after a suspension; the pending callback is kept by the call itself.
    suspend fun resume() =
        viewModel.ensureGameServerReady(null)
}

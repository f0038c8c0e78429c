/*
 * Increments the stored session count by one, then rereads it from the repository to log the new
 * value.
 */
package lobby

import timber.log.Timber

class SessionCountIncrementContinuation(private val viewModel: LobbyViewModel) {
    suspend operator fun invoke() {
        viewModel.sessionRepository.setSessionCount(viewModel.sessionRepository.sessionCount + 1)
        val count = viewModel.sessionRepository.sessionCount
        Timber.d("[Lobby:Review] Incrementing session count, value is now: $count")
    }
}

/*
 * Dispatches a lobby snackbar error event, passing null for both of its arguments.
 */
package lobby

import events.LobbyEvent

internal class ShowSnackBarErrorContinuation(
    private val viewModel: LobbyViewModel
) {
    suspend fun invokeSuspend() {
        viewModel.eventDispatcher.dispatch(LobbyEvent.SnackBarError(null, null))
    }
}

/*
 * Runs lobby initialization only while the shared flag is false, setting it first so later calls
 * do nothing.
 */
package lobby

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LobbyScreenEffectContinuation(
    private val viewModel: LobbyViewModel,
    private val shownState: MutableState<Boolean>
) {
    suspend fun invokeSuspend() {
        if (!shownState.value) {
            shownState.value = true
            // The launched job belongs to the view model's scope, not to the caller's coroutine.
            viewModel.viewModelScope.launch {
                RunInitializationContinuation(
                    viewModel = viewModel
                ).invokeSuspend()
            }
        }
    }
}

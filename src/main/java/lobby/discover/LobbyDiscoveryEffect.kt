/*
 * Runs the discover screen's first-show work once. It records the screen view and starts refreshes
 * of news and trailer data that have not yet been requested.
 */
package lobby.discover

import analytics2.ScreenEvent.DiscoveryScreen
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.ui2.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LobbyDiscoveryEffect(
    private val viewModel: LobbyViewModel,
    private val welcome: Boolean,
    private val hasShown: MutableState<Boolean>,
    private val surveyState: State<DiscoverScreenUiState>,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        if (!hasShown.value) {
            viewModel.analyticsManager.trackScreen(DiscoveryScreen)
            val currentState = surveyState.value
            // Only None triggers a request, so data that is loading, loaded or failed is left
            // alone. Launching in viewModelScope lets the refresh outlive the composition's effect
            // scope.
            if (currentState.newsItemState is Resource.None) {
                viewModel.viewModelScope.launch {
                    viewModel.refreshScreenData(welcome)
                }
            }
            if (currentState.trailerItemState is Resource.None) {
                viewModel.viewModelScope.launch {
                    viewModel.refreshTrailer()
                }
            }
            // Setting the flag stops later invocations from tracking or refreshing again,
            // including the relaunch that this change triggers.
            hasShown.value = true
        }
    }
}

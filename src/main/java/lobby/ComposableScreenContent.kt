/*
 * Shows the lobby discovery screen as a navigation destination, passing it visibility, the
 * navigation callback and the current logged-in flag.
 */
package lobby

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import lobby.discover.LobbyScreenDiscovery
import com.quadavex.ssom.lobby.LobbyAction

class ComposableScreenContent(
    private val visible: Boolean,
    private val onNavigate: (LobbyAction) -> Unit,
    private val uiStateHolder: MutableState<LobbyUiState>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Reading uiStateHolder.value during composition makes this recompose whenever the
        // holder's state changes.
        LobbyScreenDiscovery(visible, onNavigate, uiStateHolder.value.loggedIn, null)
    }
}

/*
 * Shows the lobby loading screen, passing onNavigate through as its lobby action callback.
 */
package lobby

import androidx.compose.runtime.Composable
import com.quadavex.ssom.lobby.LobbyAction
import lobby.ui.loading.LobbyScreenLoading

@Composable
internal fun LobbyRouteContent(onNavigate: (LobbyAction) -> Unit) {
    LobbyScreenLoading(onLobbyAction = onNavigate)
}

package lobby

import androidx.compose.runtime.Composable
import app.navigation.Route
import lobby.ui.loading.LoadingScreenUi

@Composable
internal fun LobbyRouteContent(onNavigate: (Route) -> Unit) {
    // The initializing route only renders the loading screen and hands it onNavigate.
    LoadingScreenUi(onNavigate = onNavigate)
}

/*
 * Navigation destination showing the lobby settings screen. Its back action goes through the lobby
 * view model, not the controller.
 */
package lobby

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class LobbyNavigationRoute(val viewModel: LobbyViewModel) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        lobby.settings.ui.LobbyScreenSettings(onBack = viewModel::navigateBack)
    }
}

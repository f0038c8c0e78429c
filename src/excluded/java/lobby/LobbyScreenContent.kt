/*
 * Renders the lobby store screen for a navigation destination, scoping its StoreViewModel to the
 * Lobby route's back-stack entry instead of the entry being shown.
 */
package lobby

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.Route
import app.store.LobbyScreenStore
import app.viewmodel.StoreViewModel

class LobbyScreenContent(private val navigator: NavHostController) : @Composable AnimatedContentScope.(
    NavBackStackEntry,
) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The entry is looked up once per navigator, and getBackStackEntry throws if the Lobby
        // route is not on the back stack.
        val parentEntry = remember(navigator) {
            navigator.getBackStackEntry(Route.Lobby.route)
        }

        LobbyScreenStore(
            viewModel = hiltViewModel<StoreViewModel>(parentEntry),
        )
    }
}

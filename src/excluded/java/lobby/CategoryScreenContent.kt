package lobby

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.Route
import com.quadavex.ssom.lobby.LobbyAction
import store.LobbyStoreScreen
import app.viewmodel.StoreViewModel

class CategoryScreenContent(
    private val navigator: NavHostController,
    private val onBack: (LobbyAction) -> Unit,
) : @Composable AnimatedContentScope.(
    NavBackStackEntry,
) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // category is null when the entry has no such argument and is passed on unchanged.
        val category = backStackEntry.arguments?.getString("category")
        // Scoping to the Lobby entry shares one StoreViewModel with the lobby screen;
        // getBackStackEntry throws if Lobby is not on the back stack.
        val parentEntry = remember(navigator) {
            navigator.getBackStackEntry(Route.Lobby.route)
        }
        LobbyStoreScreen(
            category,
            onBack,
            hiltViewModel<StoreViewModel>(parentEntry),
            null,
        )
    }
}

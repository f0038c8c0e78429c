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
import zenbetor.ui.store.StoreScreenViewModel

class CategoryScreenContent(
    private val navigator: NavHostController,
    private val onBack: (LobbyAction) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // category is null when the entry has no such argument and is passed on unchanged.
        val category = backStackEntry.arguments?.getString("category")
        // Scoping to the lobby graph's entry shares one StoreScreenViewModel across the lobby's
        // screens; the graph's own entry is always on the back stack.
        val parentEntry = remember(navigator) {
            navigator.getBackStackEntry(navigator.graph.id)
        }
        LobbyStoreScreen(
            category,
            onBack,
            hiltViewModel<StoreScreenViewModel>(parentEntry),
            hiltViewModel(),
        )
    }
}

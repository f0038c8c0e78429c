package lobby

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.quadavex.ssom.lobby.LobbyAction
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.lobby.wifi.PreloadViewModel
import app.navigation.Flow
import app.welcome.WelcomeScreenWithViewModel

class LobbyViewModelScreenRoute(
    val navController: NavController,
    val content: (LobbyAction) -> Unit,
    val viewModel: LobbyViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Remembered per entry, so the lookup reruns only when the entry changes. The preload view
        // model is then shared with the other welcome-flow screens.
        val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(Flow.WelcomeFlow.route) }
        val preloadViewModel: PreloadViewModel = hiltViewModel(parentEntry)
        // Exit pops the controller's stack first and then also calls navigateBack on the view
        // model.
        WelcomeScreenWithViewModel(
            onLobbyAction = content,
            preloadGameFilesViewModel = preloadViewModel,
            // Remembered, so a recomposition of this entry (its exit animation) does not hand the
            // welcome screen's login effect a new callback that would run it again.
            onShown = remember(navController, viewModel) {
                {
                    navController.popBackStack()
                    viewModel.navigateBack()
                }
            },
        )
    }
}

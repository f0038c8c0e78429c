package lobby

import account.AccountScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.quadavex.ssom.lobby.LobbyAction
import androidx.navigation.NavBackStackEntry

class LobbyBottomBarRoute(
    val content: (LobbyAction) -> Unit,
    val viewModel: LobbyViewModel,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Actions go to the injected callback, and back goes through the view model.
        // forceLogout.
        AccountScreen(onLobbyAction = content, onBack = viewModel::navigateBack)
    }
}

package lobby

import account.AccountScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class LobbyBottomBarRoute(
    val content: (NavigateToChangePinScreen) -> Unit,
    val viewModel: LobbyViewModel,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Pin change goes to the injected callback, and logout goes through the view model's
        // forceLogout.
        AccountScreen(onChangePinClick = content, null, onLogoutClick = viewModel::forceLogout)
    }
}

package lobby

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

// Navigates to the start destination once, after the lobby has finished initializing.
internal suspend fun LobbyDialogEffect(
    navController: NavController,
    lobbyState: State<LobbyInitializationState>,
    dialogShown: MutableState<Boolean>
)
{
    if (!lobbyState.value.initialized) return
    // The caller owns dialogShown. Once it is true, this effect never navigates again.
    if (dialogShown.value) return
    // launchSingleTop avoids stacking a second copy if the start destination is already on top.
    navController.navigate(route = lobbyState.value.startDestinationRoute) { launchSingleTop = true }
    dialogShown.value = true
}

package account

import androidx.compose.runtime.MutableState
import app.navigation.Route
import androidx.navigation.NavController

internal suspend fun LobbyScreenAccountSnackbarEffect(
    snackbarHost: NavController,
    onDismissed: () -> Unit,
    uiState: MutableState<AccountScreenUiState>,
) {
        // Does nothing unless logoutCompleted is set; onDismissed runs only after navigating to the welcome route.
        if (uiState.value.logoutCompleted) {
            snackbarHost.navigate(Route.WelcomeRoute.path)
            onDismissed()
        }
}

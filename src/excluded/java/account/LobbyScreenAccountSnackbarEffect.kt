package account

import androidx.compose.runtime.MutableState
import app.navigation.Route
import b9.y_2

internal suspend fun LobbyScreenAccountSnackbarEffect(
    snackbarHost: y_2,
    onDismissed: () -> Unit,
    uiState: MutableState<AccountScreenUiState>,
) {
        // Does nothing unless logoutCompleted is set; onDismissed runs only after the y_2.c call.
        if (uiState.value.logoutCompleted) {
            y_2.c(snackbarHost, Route.WelcomeRoute.instance.path)
            onDismissed()
        }
}

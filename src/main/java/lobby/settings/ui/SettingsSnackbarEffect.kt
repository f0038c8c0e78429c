/*
 * Shows a message on the host, suspending until its snackbar is dismissed.
 */
package lobby.settings.ui

import androidx.compose.material3.SnackbarHostState

internal suspend fun showSettingsSnackbar(
    snackbarState: SnackbarHostState,
    message: String,
) {
    snackbarState.showSnackbar(message)
}

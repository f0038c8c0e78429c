/*
 * Continues registration after an account is created, as an extension on RegisterViewModel. When
 * isFeatureEnabled() is true, it emits themeMode paired with hasPendingRequest as a navigation
 * event and returns. Otherwise it shows loading, raises isRegistrationEnabled and restores the
 * session, opening character creation with its tokens. Failures show a dialog, and the finally
 * block lowers the flag and calls resetState.
 */
package app.welcome

import app.dialog.DialogState
import app.errors.NoConnectivityException
import app.util.LogCategory
import app.util.logErrorCategory
import androidx.compose.material3.SnackbarDuration
import com.quadavex.ssom.R
import timber.log.Timber

suspend fun RegisterViewModel.accountCreatedContinue() {
    // This early return happens before showLoading and the flag change, so there is nothing for
    // the finally block to undo.
    if (isFeatureEnabled()) {
        navigationEvent.value = themeMode to hasPendingRequest
        return
    }

    showLoading()
    isRegistrationEnabled.value = true
    val restoreInputState = { isRegistrationEnabled.value = false }
    try {
        restoreSession(function = { sessionData, _ ->
            showCharacterCreation(sessionData!!.accessToken, sessionData.refreshToken)
        })
    } catch (e: NoConnectivityException) {
        dialogQueue.showDialog(DialogState.noInternet)
    } catch (error: Throwable) {
        Timber.logErrorCategory(LogCategory.AUTH, error, "Unable to refresh temporary session.")
        dialogQueue.showDialog(
            DialogState.SnackBarError(
                messageRes = R.string.common_error_title,
                duration = SnackbarDuration.Long
            )
        )
        // Only the generic failure rebuilds welcomeFlow; the no-internet path leaves uiState
        // unchanged.
        uiState.value = uiState.value.copy(
            welcomeFlow = buildRegisterFlow()
        )
    } finally {
        // Runs on every path, so neither the flag set above nor loading stays true.
        restoreInputState()
        resetState()
    }
}

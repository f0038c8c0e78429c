package app.welcome

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.session.LoginType
import com.quadavex.ssom.lobby.LobbyAction

/**
 * Handles a finished login: calls [onShown] and, after a [LoginType.BASIC] login whose flag
 * is not set, asks to save the credentials that were used.
 */
internal fun welcomeScreenAutoSubmitEffect(
    credentialsStateHolder: MutableState<Pair<LoginType, Boolean>?>,
    onShown: () -> Unit,
    loginUiState: State<WelcomeScreenState>,
    onEvent: (LobbyAction) -> Unit,
) {
    // A null holder means no finished login, so onShown is not called either.
    val (loginType, shouldSaveCredentials) = credentialsStateHolder.value ?: return
    onShown()
    // Only BASIC logins whose flag is false go on to offer saving.
    if (loginType != LoginType.BASIC || shouldSaveCredentials) return
    val (email, password) = loginUiState.value.successfulLoginCredentials ?: return
    // Nothing is requested unless both email and password are present.
    if (email != null && password != null) {
        onEvent(LobbyAction.RequestSaveCredentials(email, password))
    }
}

package app.welcome

import androidx.compose.runtime.MutableState
import com.quadavex.ssom.lobby.LobbyAction

/**
 * Requests the notifications permission once login has succeeded.
 */
internal fun welcomeScreenNavigationEffect(
    onEvent: (LobbyAction) -> Unit,
    loginSucceededState: MutableState<Boolean>,
) {
    // Fires on every call while the flag stays true; nothing here resets it.
    if (loginSucceededState.value) onEvent(LobbyAction.RequestNotificationsPermission)
}

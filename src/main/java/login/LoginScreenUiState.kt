/*
 * Immutable snapshot of the login screen's state, whose defaults give empty credentials, no
 * loading and a hidden failure dialog.
 */
package login

import app.session.Environment2
import app.session.EnvironmentProvider

data class LoginScreenUiState(
    val theme: Environment2 = EnvironmentProvider.DEFAULT_ENVIRONMENT,
    val initialEmail: String? = "",
    val initialPassword: String? = "",
    val loading: Boolean = false,
    val loginSuccess: Boolean = false,
    val credentialSignIn: Boolean = false,
    val loginFailedDialogVisible: Pair<Boolean, Exception?>? = Pair(first = false, second = null),
    val loginFailedDialogMessage: String? = null,
    val developerOptionsVisible: Boolean = false,
    val requestLaunchPlayStore: Boolean = false,
    val successfulLoginCredentials: Pair<String, String>? = null,
)

package app.welcome

/**
 * Login failure dialog state.
 *
 * @property exception The exception that caused the login failure.
 * @property errorMessage The resource ID for the error message.
 * @property errorTitle The resource ID for the error title, if any.
 */
data class LoginFailedDialogState(val exception: Exception, val errorMessage: Int, val errorTitle: Int? = null)

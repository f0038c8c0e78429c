package app.account

import androidx.compose.runtime.State

/**
 * The create-password button's rule: a password that passes ConfirmActionLambda's checks
 * (at least 8 characters) and a retyped password equal to it.
 */
class PasswordValidity(
    private val passwordState: State<String>,
    private val repeatPasswordState: State<String>,
) : () -> Boolean {
    override fun invoke(): Boolean =
        passwordState.value.length >= 8 && passwordState.value == repeatPasswordState.value
}

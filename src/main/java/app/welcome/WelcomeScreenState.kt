/*
 * Immutable welcome screen state, changed by copying it with copy as the continuation does.
 */
package app.welcome

import app.session.Environment2
import app.session.EnvironmentProvider

/**
 * By default the welcome flow is a CreationVariantState with all three flags false.
 */
data class WelcomeScreenState(
    val theme: Environment2 = EnvironmentProvider.DEFAULT_ENVIRONMENT,
    val welcomeFlow: CreateAccountState = CreateAccountState.CreationVariantState(false, false, false),
    val loading: Boolean = false,
    val loginFailedDialog: LoginFailedDialogState? = null,
    val launchCharacterCreation: Nothing? = null,
    val credentialSignIn: Boolean = false,
    val successfulLoginCredentials: Pair<String, String>? = null
)

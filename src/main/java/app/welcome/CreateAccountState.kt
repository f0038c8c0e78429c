/*
 * Models the login and account-creation flow as a sealed set of states, so an exhaustive when over
 * CreateAccountState has to handle every variant, including each nested registration state.
 */
package app.welcome

/**
 * Login and account creation states.
 */
sealed interface CreateAccountState {
    data class LoginState(val autofillEmail: String?) : CreateAccountState
    /**
     * All three subclasses repeat email and isMinor, but this sealed parent declares neither, so
     * reading them needs a concrete subclass.
     */
    sealed class RegistrationMethodState : CreateAccountState {
        data class DefaultRegistrationState(val email: String, val isMinor: Boolean) : RegistrationMethodState()
        data class EmailRegistrationState(val email: String, val isMinor: Boolean) : RegistrationMethodState()
        data class GoogleRegistrationState(val email: String, val isMinor: Boolean) : RegistrationMethodState()
    }
    data class AccountCreatedState(val isMinor: Boolean) : CreateAccountState
    /**
     * The welcome start; separate from RegistrationMethodState.DefaultRegistrationState.
     */
    data class CreationVariantState(
        val isAbTestVariant: Boolean,
        val showContinueCreateVariant: Boolean,
        val hasCreatedHorse: Boolean,
    ) : CreateAccountState
    data class CharacterCreationState(
        val accessToken: String,
        val refreshToken: String,
        val urlToLoad: String,
        val appVersion: String,
    ) : CreateAccountState
}

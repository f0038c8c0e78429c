package app.welcome

/**
 * Login and account creation states.
 */
sealed interface CreateAccountState {
    data class Login(val autofillEmail: String?) : CreateAccountState
    /**
     * All three registration variants carry the same email and minor flag.
     */
    sealed class RegistrationMethodState : CreateAccountState {
        data class Default(val email: String, val isMinor: Boolean) : RegistrationMethodState()
        data class Email(val email: String, val isMinor: Boolean) : RegistrationMethodState()
        data class Google(val email: String, val isMinor: Boolean) : RegistrationMethodState()
    }
    data class SuccessfullyCreatedAccount(val isMinor: Boolean) : CreateAccountState
    /**
     * This Default is separate from RegistrationMethodState.Default, so qualify the name when
     * matching either one.
     */
    data class Default(
        val isAbTestVariant: Boolean,
        val showContinueCreateVariant: Boolean,
        val hasCreatedHorse: Boolean,
    ) : CreateAccountState
    data class CharacterCreation(
        val accessToken: String,
        val refreshToken: String,
        val urlToLoad: String,
        val appVersion: String,
    ) : CreateAccountState
}

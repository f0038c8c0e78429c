/*
 * Sealed set of welcome screen events. Objects mark actions that carry no data, and data classes
 * carry the user's input. Since the class is sealed, a when over it can cover all cases.
 */
package app.welcome

sealed class WelcomeEvent {
    data object OnBackIconClicked : WelcomeEvent()
    data object EmailFieldFocused : WelcomeEvent()
    data object ForgotPasswordClicked : WelcomeEvent()
    data object ContinueWithGoogle : WelcomeEvent()

    data class LoginSubmitted(val email: String, val password: String) : WelcomeEvent()
    data class ContinueRegistrationWithEmail(val email: String) : WelcomeEvent()
    /**
     * parentalEmail is null when no parental address is given.
     */
    data class CreateAccountWithEmail(val email: String, val password: String, val parentalEmail: String?) : WelcomeEvent()
    data object CharacterCreationError : WelcomeEvent()
    data class CharacterCreationCompleted(val refreshToken: String) : WelcomeEvent()
    data class CreateAccountWithGoogle(val parentalEmail: String? = null) : WelcomeEvent()
    data object AccountCreatedTapContinue : WelcomeEvent()

    data object ShowLogin : WelcomeEvent()
    data object ShowRegister : WelcomeEvent()

    /**
     * The exception may be null, so a handler cannot rely on having one to inspect.
     */
    data class DismissLoginError(val exception: Exception?) : WelcomeEvent()
    data object ShowHelpArticles : WelcomeEvent()

    /**
     * Developer-tool event that changes the locale used for registration.
     */
    data class DeveloperChangeRegistrationLocale(val locale: String) : WelcomeEvent()

    data class TrackFirebaseEvent(val eventName: String) : WelcomeEvent()
}

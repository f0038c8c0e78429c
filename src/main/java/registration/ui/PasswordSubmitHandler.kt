/*
 * Handles the password step of email registration, branching on whether the account is for a
 * minor.
 */
package registration.ui

import analytics2.Analytics
import analytics2.Destination
import androidx.compose.runtime.MutableState
import app.welcome.CreateAccountState
import app.welcome.WelcomeEvent

class PasswordSubmitHandler(
    val client: Analytics,
    val flowState: CreateAccountState.RegistrationMethodState,
    val onSubmit: (WelcomeEvent) -> Unit,
    val errorState: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(password: String) {
        client.trackEvent(Destination.Login.EmailRegistration.SubmitPassword)
        // Throws ClassCastException if the flow is in any other registration state.
        val emailFlow = flowState as CreateAccountState.RegistrationMethodState.EmailRegistrationState
        // For minors the password is held in errorState; a non-blank value there makes
        // RegistrationFlow show the parental consent form instead of sending
        // CreateAccountWithEmail.
        if (emailFlow.isMinor) {
            errorState.value = password
        } else {
            onSubmit(
                WelcomeEvent.CreateAccountWithEmail(
                    emailFlow.email,
                    password,
                    null
                )
            )
        }
    }
}

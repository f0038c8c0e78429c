/*
 * Logs the form-submit analytics event, then forwards the email and password unchanged as a
 * LoginSubmitted event.
 */
package registration.ui

import analytics2.Analytics
import analytics2.Destination
import analytics2.logEvent
import app.welcome.WelcomeEvent

class LoginSubmitHandler(
    val client: Analytics,
    val onLogin: (WelcomeEvent) -> Unit
) : (String, String) -> Unit {
    override fun invoke(email: String, password: String) {
        client.logEvent(Destination.Login.LoginForm.Submit)
        onLogin(WelcomeEvent.LoginSubmitted(email, password))
    }
}

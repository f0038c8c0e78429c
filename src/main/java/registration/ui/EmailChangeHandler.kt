/*
 * Records the continue-with-email analytics event, then passes the typed email on as a
 * ContinueRegistrationWithEmail event, in that order.
 */
package registration.ui

import analytics2.Analytics
import analytics2.Destination
import app.welcome.WelcomeEvent

class EmailChangeHandler(
    val client: Analytics,
    val onEmail: (WelcomeEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(email: String) {
        client.trackEvent(Destination.Login.DefaultRegistration.ContinueWithEmail)
        onEmail(WelcomeEvent.ContinueRegistrationWithEmail(email))
    }
}

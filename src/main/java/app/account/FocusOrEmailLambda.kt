package app.account

import analytics2.Analytics
import app.welcome.WelcomeEvent

/**
 * Kind 1: the Google consent form's confirm, which creates the account with the parent's email.
 * (Kind 0, a field check, waits in src/excluded with its caller ThreeFieldContentLambda.)
 */
class FocusOrEmailLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (String) -> Unit {
    override fun invoke(parentEmail: String) {
        @Suppress("UNCHECKED_CAST")
        val onEvent = second as (WelcomeEvent) -> Unit
        onEvent(WelcomeEvent.CreateAccountWithGoogle(parentEmail))
    }
}

package registration.ui

import analytics2.Analytics
import analytics2.Destination
import androidx.compose.runtime.MutableState
import app.welcome.WelcomeEvent

/**
 * Kind 0: the back click of the Google consent form. (The compiled class's other kind, on a
 * lock word no built file has, is left out: its callers stay in src/excluded.)
 */
class LoginResetAction(
    val owner: Any,
    val callback: Any,
    val flag: Any,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val analytics = owner as Analytics
        @Suppress("UNCHECKED_CAST")
        val onEvent = callback as (WelcomeEvent) -> Unit
        @Suppress("UNCHECKED_CAST")
        val isLoading = flag as MutableState<Boolean>
        analytics.trackEvent(Destination.Login.ParentalConsent.BackClick)
        // Clears the consent flag before sending the back event, so the Google branch
        // shows the confirm dialog again.
        isLoading.value = false
        onEvent(WelcomeEvent.OnBackIconClicked)
    }
}

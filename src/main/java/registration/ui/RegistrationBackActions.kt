package registration.ui

import analytics2.Analytics
import analytics2.Destination
import androidx.compose.runtime.MutableState
import app.welcome.CreateAccountState
import app.welcome.WelcomeEvent

/** The default registration step's back button: leaves registration. */
class RegistrationBackAction(val analytics: Analytics, val onAction: (WelcomeEvent) -> Unit) : () -> Unit {
    override fun invoke() = onAction(WelcomeEvent.OnBackIconClicked)
}

/** The email branch's consent form back button: drops the held password, so the password entry shows again. */
class EmailErrorBackAction(val analytics: Analytics, val hasConsent: MutableState<Boolean>, val emailError: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent(Destination.Login.ParentalConsent.BackClick)
        hasConsent.value = false
        emailError.value = null
    }
}

/** The password entry's back button: clears the consent flag and leaves the step. */
class EmailBackAction(val analytics: Analytics, val onAction: (WelcomeEvent) -> Unit, val hasConsent: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        hasConsent.value = false
        onAction(WelcomeEvent.OnBackIconClicked)
    }
}

/** The Google confirm step's back button: clears the consent flag and leaves the step. */
class GoogleBackAction(val analytics: Analytics, val onAction: (WelcomeEvent) -> Unit, val hasConsent: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        hasConsent.value = false
        onAction(WelcomeEvent.OnBackIconClicked)
    }
}

/** The Google confirm button: a minor is asked a parent's email first, anyone else gets the account at once. */
class GoogleConfirmAction(
    val analytics: Analytics,
    val flowState: CreateAccountState.RegistrationMethodState,
    val onAction: (WelcomeEvent) -> Unit,
    val hasConsent: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val googleFlow = flowState as CreateAccountState.RegistrationMethodState.GoogleRegistrationState
        if (googleFlow.isMinor) hasConsent.value = true else onAction(WelcomeEvent.CreateAccountWithGoogle())
    }
}

/** The email branch's consent form: creates the account with the held password and the parent's email. */
class ParentEmailSubmitAction(
    val analytics: Analytics,
    val onAction: (WelcomeEvent) -> Unit,
    val flowState: CreateAccountState.RegistrationMethodState,
    val emailError: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(parentEmail: String) {
        val emailFlow = flowState as CreateAccountState.RegistrationMethodState.EmailRegistrationState
        onAction(WelcomeEvent.CreateAccountWithEmail(emailFlow.email, emailError.value ?: "", parentEmail))
    }
}

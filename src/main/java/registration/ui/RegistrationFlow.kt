/*
 * Chooses what the registration step shows from the kind of RegistrationMethodState: the default
 * picker, the email password entry, or the Google confirm dialog, the last two of which can swap
 * to the parental consent form. Two remembered values steer the swap: a non-blank emailError for
 * the email path and hasConsent for the Google path. Every button callback is an action object
 * remembered against the values it holds, so it is rebuilt only when those change.
 */
package registration.ui

import analytics2.LocalAnalytics
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.account.ConfirmActionLambda
import app.account.FocusOrEmailLambda
import app.account.RegisterConfirmDialog
import app.account.RegisterDefaultComponent
import app.account.RegistrationParentalConsentForm
import app.account.emailEntry
import app.ui.label.BackIconButton
import app.welcome.CreateAccountState
import app.welcome.CreateAccountState.RegistrationMethodState
import app.welcome.WelcomeEvent

// BackIconButton places itself in a box, so each back button gets one.
@Composable
public fun ColumnScope.RegistrationFlow(flowState: CreateAccountState.RegistrationMethodState, onAction: (WelcomeEvent) -> Unit): Unit {
    val analytics = LocalAnalytics.current
    // Remembered outside the branches, so its value outlives switches between registration states;
    // LoginResetAction sets it back to false.
    val hasConsent = remember { mutableStateOf(false) }

    if (flowState is RegistrationMethodState.DefaultRegistrationState) {
        Box { BackIconButton(
            onBackButtonClick = remember(analytics, onAction) { RegistrationBackAction(analytics, onAction) }
        ) }
        RegisterDefaultComponent(
            email = flowState.email,
            onEmailClick = remember(analytics, onAction) { ConfirmActionLambda(1, analytics, onAction) },
            onRegisterClick = remember(analytics, onAction) { EmailChangeHandler(analytics, onAction) }
        )
    } else if (flowState is RegistrationMethodState.EmailRegistrationState) {
        // Lives only while the email branch is composed; leaving it and coming back starts again
        // from null.
        val emailError = remember { mutableStateOf<String?>(null) }
        val errorText = emailError.value
        // PasswordSubmitHandler writes the password here for minors, so any non-blank value
        // switches to the consent form; a blank password keeps the entry screen.
        if (errorText != null && !errorText.isBlank()) {
            Box { BackIconButton(
                onBackButtonClick = remember(analytics) { EmailErrorBackAction(analytics, hasConsent, emailError) }
            ) }
            RegistrationParentalConsentForm(
                modifier = Modifier,
                onConfirm = remember(onAction, analytics, flowState) { ParentEmailSubmitAction(analytics, onAction, flowState, emailError) }
            )
        } else {
            Box { BackIconButton(
                onBackButtonClick = remember(analytics, onAction) { EmailBackAction(analytics, onAction, hasConsent) }
            ) }
            emailEntry(
                email = flowState.email,
                modifier = Modifier,
                onValueChange = remember(flowState, analytics, onAction) { PasswordSubmitHandler(analytics, flowState, onAction, emailError) }
            )
        }
    } else if (flowState is RegistrationMethodState.GoogleRegistrationState) {
        // True shows the consent form for the Google path; both back actions in this branch
        // receive the flag.
        if (hasConsent.value) {
            Box { BackIconButton(
                onBackButtonClick = remember(analytics, onAction) { LoginResetAction(analytics, onAction, hasConsent, 0) }
            ) }
            RegistrationParentalConsentForm(
                modifier = Modifier,
                onConfirm = remember(analytics, onAction) { FocusOrEmailLambda(1, analytics, onAction) }
            )
        } else {
            Box { BackIconButton(
                onBackButtonClick = remember(analytics, onAction) { GoogleBackAction(analytics, onAction, hasConsent) }
            ) }
            RegisterConfirmDialog(
                email = flowState.email,
                modifier = Modifier,
                onRegisterClick = remember(flowState, analytics, onAction) { GoogleConfirmAction(analytics, flowState, onAction, hasConsent) }
            )
        }
    } else {
        // Reached only for a RegistrationMethodState subtype not tested above.
        throw NoWhenBranchMatchedException()
    }
}

package registration.ui

import analytics2.LocalAnalytics
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.account.GoogleSignInButton
import app.account.RegistrationParentalConsentForm
import app.ui.label.BackIconButton
import app.ui.label.LabelComponents
import app.ui.label.SimpleTextField
import app.welcome.CreateAccountState
import app.welcome.CreateAccountState.RegistrationMethodState
import app.welcome.WelcomeEvent
import com.quadavex.ssom.R

/**
 * The registration methods: the default step (continue with email or with Google), the email
 * step (a password, then a parent's email for a minor) and the Google step (confirm, then a
 * parent's email for a minor).
 */
@Composable
public fun ColumnScope.RegistrationFlow(flowState: CreateAccountState.RegistrationMethodState, onAction: (WelcomeEvent) -> Unit): Unit {
    val analytics = LocalAnalytics.current
    // Shared across branches and not keyed on flowState, so the consent flag survives switching
    // between registration states.
    val hasConsent = remember { mutableStateOf(false) }
    val back = remember(onAction) { { onAction(WelcomeEvent.OnBackIconClicked) } }
    val fieldModifier = Modifier.width(370.dp)

    Box { BackIconButton(onBackButtonClick = back) }
    if (flowState is RegistrationMethodState.DefaultRegistrationState) {
        val email = remember { mutableStateOf(flowState.email) }
        SimpleTextField(
            value = email.value, onValueChange = { email.value = it }, modifier = fieldModifier,
            keyboardType = KeyboardType.Email, placeholder = stringResource(R.string.login_field_username_placeholder), label = null,
        )
        val onRegisterClick = remember(analytics, onAction) { EmailChangeHandler(analytics, onAction) }
        LabelComponents.renderText(stringResource(R.string.registration_cta_continue_with_email), fieldModifier, onClick = { onRegisterClick(email.value) })
        GoogleSignInButton(onClick = { onAction(WelcomeEvent.ContinueWithGoogle) }, modifier = fieldModifier)
    } else if (flowState is RegistrationMethodState.EmailRegistrationState) {
        // Holds the password for minors; a non-blank value switches this branch to the consent
        // form.
        val emailError = remember { mutableStateOf<String?>(null) }
        val errorText = emailError.value
        // Null or blank means no pending consent, so the password entry is shown instead.
        if (errorText != null && !errorText.isBlank()) {
            RegistrationParentalConsentForm(
                modifier = Modifier,
                onConfirm = { parentEmail -> onAction(WelcomeEvent.CreateAccountWithEmail(flowState.email, errorText, parentEmail)) }
            )
        } else {
            val password = remember { mutableStateOf("") }
            SimpleTextField(
                value = password.value, onValueChange = { password.value = it }, modifier = fieldModifier,
                keyboardType = KeyboardType.Password, placeholder = stringResource(R.string.login_field_password_placeholder),
                maxLength = 72, label = null,
            )
            val onSubmit = remember(flowState, analytics, onAction) { PasswordSubmitHandler(analytics, flowState, onAction, emailError) }
            LabelComponents.renderText(
                stringResource(R.string.registration_cta_create_account), fieldModifier, enabled = password.value.isNotBlank(),
                onClick = { onSubmit(password.value) },
            )
        }
    } else if (flowState is RegistrationMethodState.GoogleRegistrationState) {
        // For Google registration this flag toggles between the confirm step and the consent
        // form.
        if (hasConsent.value) {
            RegistrationParentalConsentForm(
                modifier = Modifier,
                onConfirm = { parentEmail -> onAction(WelcomeEvent.CreateAccountWithGoogle(parentEmail)) }
            )
        } else {
            LabelComponents.renderText(
                stringResource(R.string.registration_cta_create_account_google, flowState.email), fieldModifier,
                onClick = { if (flowState.isMinor) hasConsent.value = true else onAction(WelcomeEvent.CreateAccountWithGoogle()) },
            )
        }
    } else {
        // Only the three listed state types are handled; any other subtype throws here.
        throw NoWhenBranchMatchedException()
    }
}

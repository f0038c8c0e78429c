package app.account

import analytics2.Analytics
import analytics2.LocalAnalytics
import analytics2.ScreenEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.ui.label.LabelComponents
import app.ui.label.SimpleTextField
import app.theme3.SimpleTitleFlatDialog
import com.quadavex.ssom.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginWithEmailPasswordComponent(
    modifier: Modifier = Modifier,
    email: String? = null,
    onRegister: () -> Unit = {},
    onForgotPassword: () -> Unit = {},
    onBack: () -> Unit = {},
    onLogin: (String, String) -> Unit = { _, _ -> }
) {
    // Prefilled from the argument, with null giving an empty field. The remember has no key, so a
    // later change to the email argument does not reset the field.
    val emailState = remember { mutableStateOf(email.orEmpty()) }
    val passwordState = remember { mutableStateOf("") }
    // Recomputed only when either field changes. Login is enabled only for a valid email and a
    // password that is not blank, so a whitespace-only password keeps it disabled.
    val isLoginEnabled by remember {
        derivedStateOf {
            EmailValidatorLambda(0, emailState)() as Boolean && passwordState.value.isNotBlank()
        }
    }

    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Three requesters, remembered so focus targets survive recomposition.
    val (emailFocusRequester, passwordFocusRequester, buttonFocusRequester) = remember { FocusRequester.createRefs() }
    val analytics: Analytics = LocalAnalytics.current

    // No analytics from previews
    if (!LocalInspectionMode.current) {
        // Keyed on Unit, so the screen event is sent once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            analytics.track(ScreenEvent.WelcomeScreen.WelcomeLoginScreen)
        }
    }

    // The button and the fields share the same state objects, so typing updates the button's
    // enabled state.
    SimpleTitleFlatDialog(
        modifier = modifier,
        title = stringResource(R.string.account_alert_login_button),
        height = DpSize(388.dp, 388.dp),
    ) {
        // The email and password fields, the login button (enabled only for a valid email and a
        // password) and the forgot-password and register links.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            SimpleTextField(
                value = emailState.value,
                onValueChange = { emailState.value = it },
                modifier = Modifier.fillMaxWidth().focusRequester(emailFocusRequester),
                keyboardType = KeyboardType.Email,
                keyboardActions = KeyboardActions(onDone = { passwordFocusRequester.requestFocus() }),
                placeholder = stringResource(R.string.login_field_username_placeholder),
                label = null,
            )
            SimpleTextField(
                value = passwordState.value,
                onValueChange = { passwordState.value = it },
                modifier = Modifier.fillMaxWidth().focusRequester(passwordFocusRequester),
                keyboardType = KeyboardType.Password,
                keyboardActions = KeyboardActions(onDone = {
                    keyboard?.hide()
                    focusManager.clearFocus()
                    if (isLoginEnabled) onLogin(emailState.value, passwordState.value)
                }),
                placeholder = stringResource(R.string.login_field_password_placeholder),
                maxLength = 72,
                label = null,
            )
            LabelComponents.renderText(
                stringResource(R.string.account_alert_login_button),
                Modifier.fillMaxWidth().focusRequester(buttonFocusRequester),
                enabled = isLoginEnabled,
                onClick = { onLogin(emailState.value, passwordState.value) },
            )
            TextButton(onClick = onForgotPassword) { Text(stringResource(R.string.welcome_login_password_forgot)) }
            TextButton(onClick = onRegister) { Text(stringResource(R.string.login_cta_create_account_value)) }
        }
    }
}

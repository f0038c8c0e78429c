package app.account

import analytics2.Analytics
import analytics2.LocalAnalytics
import analytics2.ScreenEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.theme3.SimpleTitleFlatDialog
import com.quadavex.ssom.R
import java.util.regex.Pattern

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
    val isLoginEnabled = remember {
        derivedStateOf {
            emailState.value.isValidEmail() && passwordState.value.isNotBlank()
        }
    }
    val background = Arrangement.SpaceBetween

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
    // The dialog takes the form as its content, with the button below the fields; size is its
    // height bounds and the background value is an arrangement, its vertical arrangement.
    SimpleTitleFlatDialog(
        modifier = modifier,
        title = stringResource(R.string.account_alert_login_button),
        height = DpSize(388.dp, 388.dp),
        verticalArrangement = background,
        headerContent = {
            LoginHeaderContent()
        },
        content = {
            Column {
                RegisterCredentialsContent(
                    onSubmitEmail = onRegister,
                    focusManager = focusManager,
                    emailFocusRequester = emailFocusRequester,
                    passwordFocusRequester = passwordFocusRequester,
                    // As the first commit's form hands it on, onBack is the email field's focus listener.
                    onNextField = onBack,
                    softwareKeyboard = keyboard,
                    onPasswordSubmit = onLogin,
                    confirmFocusRequester = buttonFocusRequester,
                    onForgotPassword = onForgotPassword,
                    emailState = emailState,
                    passwordState = passwordState,
                    emailValidity = isLoginEnabled,
                )(this)
                LoginButtonContent(
                    keyboard,
                    focusManager,
                    onLogin,
                    isLoginEnabled,
                    emailState,
                    passwordState
                )(currentComposer, 0)
            }
        }
    )
}

/** The login form's header: the email icon above the title. */
@Composable
fun LoginHeaderContent() {
    Image(painter = painterResource(R.drawable.ic_email), contentDescription = null)
}

/** A well-formed address: no blanks, one @, and a dot in the domain. */
fun String.isValidEmail(): Boolean = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+\$").matcher(this).matches()

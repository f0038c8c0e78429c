package app.account

import analytics2.LocalAnalytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import app.theme3.SimpleTitleFlatDialog
import com.quadavex.ssom.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RegistrationParentalConsentForm(
    modifier: Modifier = Modifier,
    onConfirm: (String) -> Unit
) {
    val (emailFocusRequester, emailConfirmationFocusRequester, buttonFocusRequester) = remember { FocusRequester.createRefs() }
    val focusManager = LocalFocusManager.current

    val analytics = LocalAnalytics.current

    // No analytics from previews
    if (!LocalInspectionMode.current) {
        // Keyed on Unit, so it runs once per entry into composition. The email focus requester is
        // passed only here, so previews skip it along with the analytics.
        LaunchedEffect(Unit) { launchParentEmailEffect(analytics, emailFocusRequester) }
    }

    // Both fields start empty, so confirm starts disabled.
    val emailState = remember { mutableStateOf("") }
    val confirmEmailState = remember { mutableStateOf("") }
    // Must be declared before isConfirmEnabled, which reads it.
    val emailsMatch by remember {
        derivedStateOf {
            buildEmailValidationCheck(emailState, confirmEmailState)
        }
    }
    // Depends on both fields and on the match result, so it changes whenever any of them does.
    val isConfirmEnabled by remember {
        derivedStateOf {
            buildEmptyFieldsCheck(emailState, confirmEmailState, emailsMatch)
        }
    }

    // The button receives only emailState, so onConfirm gets the first field's value.
    SimpleTitleFlatDialog(
        modifier = modifier,
        title = stringResource(R.string.registration_parental_consent_form_title),
        background = f0.b_2.d,
        buttonContent = {
            ParentEmailButtonContent(
                buttonFocusRequester = buttonFocusRequester,
                emailConfirmationFocusRequester = emailConfirmationFocusRequester,
                onConfirm = onConfirm,
                isConfirmEnabled = isConfirmEnabled,
                emailState = emailState
            )
        },
        dialogContent = {
            ParentalConsentDialogContent(
                emailFocusRequester = emailFocusRequester,
                emailConfirmationFocusRequester = emailConfirmationFocusRequester,
                focusManager = focusManager,
                onConfirm = onConfirm,
                buttonFocusRequester = buttonFocusRequester,
                emailState = emailState,
                confirmEmailState = confirmEmailState,
                emailsMatch = emailsMatch,
                isConfirmEnabled = isConfirmEnabled
            )
        },
        alignButtonContent = Alignment.n
    )
}

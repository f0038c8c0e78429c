/*
 * Shows the parental consent dialog, with email fields above a confirm button. Both field texts
 * live in remembered state; a match value and an enabled flag are derived from them, and the same
 * state objects and focus requesters go to the field content and the button, so typing updates the
 * button.
 */
package app.account

import analytics2.LocalAnalytics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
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
    // Created once through remember, so the same requesters persist across recompositions; the
    // button also gets the confirmation field's requester.
    val (emailFocusRequester, emailConfirmationFocusRequester, buttonFocusRequester) = remember { FocusRequester.createRefs() }
    val focusManager = LocalFocusManager.current

    val analytics = LocalAnalytics.current

    // No analytics from previews
    if (!LocalInspectionMode.current) {
        // Keyed on Unit, the effect starts on first composition only and is cancelled when the
        // form leaves composition; recompositions do not restart it.
        LaunchedEffect(Unit, ParentEmailEffect(analytics, emailFocusRequester))
    }

    // Both texts start empty and are remembered, so typed input survives recomposition.
    val emailState = remember { mutableStateOf("") }
    val confirmEmailState = remember { mutableStateOf("") }
    val emailsMatch = remember {
        derivedStateOf(EmailValidationCheck(emailState, confirmEmailState)) as State<Number>
    }
    val isConfirmEnabled = remember {
        // Takes the match state along with both fields; as a derived state it is recomputed
        // whenever any state it reads changes.
        derivedStateOf(EmptyFieldsCheck(emailState, confirmEmailState, emailsMatch)) as State<Boolean>
    }

    // The button receives only emailState, so onConfirm gets the first field's value.
    // The dialog takes the form as its content, with the button below the fields; the background
    // value is an arrangement, its vertical arrangement, and the button's alignment its alignment.
    SimpleTitleFlatDialog(
        modifier = modifier,
        title = stringResource(R.string.registration_parental_consent_form_title),
        verticalArrangement = Arrangement.SpaceBetween,
        content = {
            Column {
                // The returned content is invoked with the Column's scope, so the fields lay out
                // in this column, above the button.
                ParentalConsentDialogContent(
                    emailFocusRequester,
                    emailConfirmationFocusRequester,
                    focusManager,
                    onConfirm,
                    buttonFocusRequester,
                    emailState,
                    confirmEmailState,
                    emailsMatch,
                    isConfirmEnabled
                )(this)
                ParentEmailButtonContent(
                    buttonFocusRequester,
                    emailConfirmationFocusRequester,
                    onConfirm,
                    isConfirmEnabled,
                    emailState
                )(currentComposer, 0)
            }
        },
        alignment = Alignment.CenterHorizontally
    )
}

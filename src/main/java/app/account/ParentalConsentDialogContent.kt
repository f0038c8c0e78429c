/*
 * Composes the parental email step in a column: a description in WarningColors.textColor, then an
 * email field and a retype field, both using the email keyboard. Each field writes its own
 * MutableState through a remembered FieldUpdateAction and takes focus settings from its requester
 * plus a remembered callback. Only the retype field shows an error, taken from errorCodeState.
 * Only its Done key runs the KeyboardSubmitAction2 built from onEmailChange, consentState and
 * emailState.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.theme2.WarningColors
import app.ui.label.TextFieldWithDefaults as StyledTextField
import com.quadavex.ssom.R
import registration.ui.WebViewCallbackHandler
import unnamed.Singletons
import unnamed.Typography

/**
 * All fields are read-only references; the text and error values live in the caller's states,
 * which this class reads and, through the field callbacks, writes.
 */
class ParentalConsentDialogContent(
    private val emailFocus: FocusRequester,
    private val retypeFocus: FocusRequester,
    private val focusManager: FocusManager,
    private val onEmailChange: (String) -> Unit,
    private val confirmFocus: FocusRequester,
    private val emailState: MutableState<String>,
    private val confirmState: MutableState<String>,
    private val errorCodeState: State<Number>,
    private val consentState: State<Boolean>,
) {

    @Composable
    operator fun invoke(p1: ColumnScope) {
        val description = stringResource(R.string.parentEmail_description)
        // The cast throws if the composition local does not hold a Typography.
        val captionStyle = (Singletons.primary.current as Typography).smallRegular
        Text(text = description, color = WarningColors.textColor, style = captionStyle)

        val emailValue = emailState.value
        val emailHint = stringResource(R.string.registration_parental_consent_form_email_hint)
        // These match the retype field's options except for the IME action.
        val emailKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
        val modifier = Modifier
        val emailModifier = modifier.focusRequester(emailFocus)
        // Keyed on retypeFocus: a new requester builds a new callback, while other recompositions
        // reuse this one.
        val emailFocusProperties = remember(retypeFocus) { WebViewCallbackHandler(2, retypeFocus) }
        @Suppress("UNCHECKED_CAST")
        val emailFieldModifier = emailModifier.focusProperties(emailFocusProperties as (FocusProperties) -> Unit)
        // remember without keys keeps the first FieldUpdateAction, bound to the emailState seen on
        // first composition, for as long as this call stays composed.
        val onEmailValue = remember { FieldUpdateAction(0, emailState) }
        StyledTextField(
            value = emailValue, onValueChange = onEmailValue, modifier = emailFieldModifier,
            keyboardType = KeyboardType.Email, keyboardOptions = emailKeyboardOptions, placeholder = emailHint,
        )

        val confirmValue = confirmState.value
        val retypeHint = stringResource(R.string.registration_parental_consent_form_email_retype_hint)
        // -1 means there is no validation error to show; any other value is a string resource
        // id, so it must name an existing string.
        val error = if (errorCodeState.value.toInt() == -1) "" else stringResource(errorCodeState.value.toInt())
        val retypeKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
        // Rebuilt only when focusManager or onEmailChange changes; consentState and emailState go
        // in as State objects, not as their current values.
        val onDone = remember(focusManager, onEmailChange) { KeyboardSubmitAction2(focusManager, onEmailChange, consentState, emailState) }
        // Only the Done slot gets the handler.
        val retypeActions = KeyboardActions(onDone = onDone)
        val retypeModifier = modifier.focusRequester(retypeFocus)
        // Holds confirmFocus and is keyed on it; the email field's callback holds retypeFocus
        // instead.
        val retypeFocusProperties = remember(confirmFocus) { FocusOrderLambda(confirmFocus) }
        val retypeFieldModifier = retypeModifier.focusProperties(retypeFocusProperties)
        // Like the email callback, this is kept from first composition and stays bound to the
        // first confirmState.
        val onRetypeValue = remember { FieldUpdateAction(0, confirmState) }
        StyledTextField(
            value = confirmValue, onValueChange = onRetypeValue, modifier = retypeFieldModifier,
            keyboardType = KeyboardType.Email, keyboardActions = retypeActions, keyboardOptions = retypeKeyboardOptions,
            placeholder = retypeHint, errorText = error,
        )
    }
}

/*
 * Composes the password step in a column: the label, then a password field and a confirm field.
 * Both are given maxLength 72, and each writes its own MutableState through a remembered
 * FieldUpdateAction. Every keyboard action on the password field moves focus onward. Every action
 * on the confirm field runs one KeyboardSubmitAction2 built from onSubmit, matchErrorState and
 * passwordState. Only the confirm field shows an error, from errorRes.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.theme2.WarningColors
import app.ui.label.TextFieldWithDefaults as StyledTextField
import com.quadavex.ssom.R
import unnamed.Singletons
import unnamed.Typography

class PasswordRegisterDialogContent(
    private val label: String,
    private val focusManager: FocusManager,
    private val confirmFocus: FocusRequester,
    private val passwordFocus: FocusRequester,
    private val onSubmit: (String) -> Unit,
    private val nextFocus: FocusRequester,
    private val passwordState: MutableState<String>,
    private val confirmState: MutableState<String>,
    private val errorRes: State<Int?>,
    private val matchErrorState: State<Boolean>,
) {

    @Composable
    operator fun invoke(p1: ColumnScope) {
        // The cast throws unless the composition local holds a Typography.
        val textStyle = (Singletons.primary.current as Typography).regular
        Text(text = label, color = WarningColors.textColor, style = textStyle)
        val passwordHint = stringResource(R.string.register_password_field_password_placeholder)
        val passwordKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next)
        // Every slot moves the focus on, whichever slot fires.
        val passwordActions = remember(focusManager) {
            val next: KeyboardActionScope.() -> Unit = { focusManager.moveFocus(FocusDirection.Next) }
            // The positional order is onDone, onGo, onNext, onPrevious, onSearch, onSend. Being
            // remembered on focusManager, one instance serves until the manager changes.
            KeyboardActions(next, next, next, next, next, next)
        }
        val modifier = Modifier
        // Holds confirmFocus, so the password field's focus settings point at the confirm field.
        val passwordFocusProperties = remember(passwordFocus) { FocusOrderLambda(confirmFocus) }
        val passwordModifier = modifier.focusRequester(passwordFocus).focusProperties(passwordFocusProperties)
        // No keys: the first FieldUpdateAction, bound to the first passwordState, is kept while
        // this stays composed.
        val onPasswordChange = remember { FieldUpdateAction(0, passwordState) }
        StyledTextField(
            value = passwordState.value, onValueChange = onPasswordChange, modifier = passwordModifier,
            keyboardType = KeyboardType.Password, keyboardActions = passwordActions,
            keyboardOptions = passwordKeyboardOptions, placeholder = passwordHint, maxLength = 72,
        )

        val confirmHint = stringResource(R.string.register_password_field_password_confirm_placeholder)
        // Null means no error and gives an empty errorText. For example, with ConfirmActionLambda
        // kind 0, password abc gives the 8-character id, abcdefgh with confirm abcdefgx gives the
        // mismatch id, and two empty fields give null.
        val error = errorRes.value?.let { stringResource(it) } ?: ""
        val confirmKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
        // matchErrorState controls submission, and the confirm handler submits the password value,
        // not the confirm value; both are read when it runs, so they are always current.
        val onDone = remember(focusManager, onSubmit) { KeyboardSubmitAction2(focusManager, onSubmit, matchErrorState, passwordState) }
        // Not remembered, so each recomposition wraps the same remembered onDone in a new
        // KeyboardActions; all six slots submit.
        val confirmActions = KeyboardActions(onDone, onDone, onDone, onDone, onDone, onDone)
        // Holds nextFocus, so the confirm field's focus settings point onward past it.
        val confirmFocusProperties = remember(nextFocus, confirmFocus) { FocusOrderLambda(nextFocus) }
        val confirmModifier = modifier.focusRequester(confirmFocus).focusProperties(confirmFocusProperties)
        // Kept from first composition like the password callback, and bound to the first
        // confirmState.
        val onConfirmChange = remember { FieldUpdateAction(0, confirmState) }
        StyledTextField(
            value = confirmState.value, onValueChange = onConfirmChange, modifier = confirmModifier,
            keyboardType = KeyboardType.Password, keyboardActions = confirmActions,
            keyboardOptions = confirmKeyboardOptions, placeholder = confirmHint, errorText = error, maxLength = 72,
        )
    }
}

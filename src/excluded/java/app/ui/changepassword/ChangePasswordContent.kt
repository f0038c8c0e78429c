/*
 * Renders a change-password form inside a caller's Column: a centered title, an old-password
 * field, a row with new and confirm fields side by side, and a save button. All state is hoisted.
 * The three text MutableStates are written on every keystroke, while the error resource ids and
 * save enablement are read-only States computed elsewhere. Focus is chained old → new → confirm
 * through the three FocusRequesters. Pressing Done on the confirm field and clicking the button
 * both call onSave with the old and new password only.
 */
package app.ui.changepassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import label.ButtonContent.TextSpec
import label.SimpleTextField
import label.renderSpec
import unnamed.LocalAppTypography

/**
 * Declared on ColumnScope so the title can use align(Alignment.CenterHorizontally), which means
 * callers must invoke it inside a Column.
 */
@Composable
internal fun ColumnScope.ChangePasswordContent(
    onSave: (String, String) -> Unit,
    oldPasswordFocusRequester: FocusRequester,
    newPasswordFocusRequester: FocusRequester,
    focusManager: FocusManager,
    oldPasswordText: MutableState<String>,
    confirmPasswordFocusRequester: FocusRequester,
    newPasswordText: MutableState<String>,
    newPasswordErrorRes: State<Int?>,
    keyboardController: SoftwareKeyboardController?,
    confirmPasswordText: MutableState<String>,
    saveEnabled: State<Boolean>,
    confirmPasswordErrorRes: State<Int?>,
) {
    val titleText = stringResource(R.string.change_password_title)
    Text(
        text = titleText,
        style = LocalAppTypography.current.title,
        modifier = Modifier.padding(bottom = 6.dp).align(Alignment.CenterHorizontally)
    )
    // Centers its children horizontally, so the 75%-wide label and field below sit in the middle,
    // not flush left.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val enterOldPasswordText = stringResource(R.string.change_password_enter_old_password)
        // Uses the same 0.75 width fraction as the field below so the label's left edge lines up
        // with it, e.g. 300dp each in a 400dp-wide column.
        Text(
            text = enterOldPasswordText,
            style = LocalAppTypography.current.label,
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .padding(bottom = 2.dp)
        )
        // Reading the state here during composition makes the form recompose whenever the old
        // password text changes.
        val oldPassword = oldPasswordText.value
        // Its focusProperties next points at the new-password field, so the onNext action's
        // FocusDirection.Next lands there.
        SimpleTextField(
            value = oldPassword,
            onValueChange = { newValue ->
                oldPasswordText.value = newValue
            },
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .focusRequester(oldPasswordFocusRequester)
                .focusProperties { next = newPasswordFocusRequester },
            keyboardType = KeyboardType.Password,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
            placeholder = "",
            maxLength = 72,
        )
    }
    // Both columns take weight 1f after the 24dp gap is reserved, so a 400dp row gives each field
    // column 188dp.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Column(modifier = Modifier.weight(1f)) {
            val enterNewPasswordText = stringResource(R.string.change_password_enter_new_password)
            Text(
                text = enterNewPasswordText,
                modifier = Modifier.padding(bottom = 4.dp),
                style = LocalAppTypography.current.label
            )
            val newPassword = newPasswordText.value
            // Null means no error. A non-null value is used as a string resource id.
            val newPasswordError = newPasswordErrorRes.value
            val newPasswordSupportingText = if (newPasswordError != null) {
                // Resolved here rather than in a callback because stringResource can only be
                // called during composition.
                stringResource(newPasswordError)
            } else {
                ""
            }
            SimpleTextField(
                value = newPassword,
                onValueChange = { newValue ->
                    newPasswordText.value = newValue
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(newPasswordFocusRequester)
                    .focusProperties {
                        // Set explicitly so that moving Previous from this field returns to the
                        // old-password field.
                        previous = oldPasswordFocusRequester
                        // Completes the chain, so the onNext action below moves focus to the
                        // confirm field.
                        next = confirmPasswordFocusRequester
                    },
                keyboardType = KeyboardType.Password,
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                placeholder = "",
                errorText = newPasswordSupportingText,
                maxLength = 72,
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            val confirmNewPasswordText = stringResource(R.string.change_password_confirm_new_password)
            Text(
                text = confirmNewPasswordText,
                modifier = Modifier
                    .padding(bottom = 4.dp),
                style = LocalAppTypography.current.label
            )
            val confirmPassword = confirmPasswordText.value
            // Same convention as the new-password error: null for none, otherwise a string
            // resource id.
            val confirmPasswordError = confirmPasswordErrorRes.value
            val confirmPasswordSupportingText = if (confirmPasswordError != null) {
                stringResource(confirmPasswordError)
            } else {
                ""
            }
            // This is the last field in the chain, so it has no next target and uses
            // ImeAction.Done instead of Next.
            SimpleTextField(
                value = confirmPassword,
                onValueChange = { newValue ->
                    confirmPasswordText.value = newValue
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(confirmPasswordFocusRequester),
                keyboardType = KeyboardType.Password,
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    // Submitting from the keyboard only saves when the save button would be enabled
                    if (saveEnabled.value) {
                        // The confirm text is not passed on, so nothing here compares it with the
                        // new password; onSave receives only the old and new values.
                        onSave(oldPasswordText.value, newPasswordText.value)
                    }
                }),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                placeholder = "",
                errorText = confirmPasswordSupportingText,
                maxLength = 72,
            )
        }
    }
    val saveButtonSpec = TextSpec(
        text = stringResource(R.string.change_password_save)
    )
    // Read during composition, so the button's enabled flag follows the caller's State on each
    // recomposition.
    val saveButtonEnabled = saveEnabled.value
    // The onClick lambda does not check saveEnabled itself, unlike the keyboard Done path.
    // Blocking clicks while saving is disabled depends on the enabled flag passed here.
    renderSpec(
        saveButtonSpec,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp),
        enabled = saveButtonEnabled,
        onClick = {
            onSave(oldPasswordText.value, newPasswordText.value)
        }
    )
}

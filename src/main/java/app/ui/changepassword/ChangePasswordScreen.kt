/*
 * Renders a change-password form and connects it to ChangePasswordViewModel. The screen collects
 * the view model's loading and success flows and passes their plain values into
 * changePasswordForm. The form keeps the three field texts in local state and derives its error
 * flags and submit enablement from them. It sends only the current and new passwords out through
 * onChangePassword. While loading is true, a dimmed overlay with a spinner covers the form. When
 * showSuccess is true, a dialog appears whose close action calls onBack, which the screen wires to
 * popping the back stack.
 */
package app.ui.changepassword

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.quadavex.ssom.R
import app.navhost.LocalNavController
import app.theme3.TitledDialog
import app.theme3.DialogText
import app.theme3.PromptPlacement
import app.ui.label.BackIconButton as BackButton
import app.card.drawPanel as ContentCard
import androidx.compose.material3.CircularProgressIndicator

/**
 * collectAsState turns each StateFlow into Compose State, so a change to loading or success
 * recomposes the form with the new value.
 */
@Composable
fun changePasswordScreen(
    viewModel: ChangePasswordViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current
    val loading = viewModel.loading.collectAsState()
    val success = viewModel.success.collectAsState()

    // The form never touches the view model directly; it only receives plain values and callbacks,
    // and the confirm field's text never leaves the form.
    changePasswordForm(
        loading = loading.value,
        onChangePassword = { currentPassword, newPassword ->
            viewModel.onChangePasswordClicked(currentPassword, newPassword)
        },
        onBack = { navController.popBackStack() },
        showSuccess = success.value,
    )
}

@Composable
fun changePasswordForm(
    loading: Boolean,
    onChangePassword: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    showSuccess: Boolean = false,
) {
    val focusManager = LocalFocusManager.current
    // createRefs destructures into three requesters, and remember keeps them across
    // recompositions. The Next actions below chain them in order: current, then new, then confirm.
    val (currentPasswordFocus, newPasswordFocus, confirmPasswordFocus) = remember { FocusRequester.createRefs() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Input fields error(s) handling
    val oldPasswordValue = remember { mutableStateOf("") }
    val newPasswordValue = remember { mutableStateOf("") }
    val confirmPasswordValue = remember { mutableStateOf("") }
    // Flags a new password that equals the current one; the empty case is excluded so an untouched
    // field is not marked as an error. Example: current "abc" and new "abc" gives true, while both
    // "" gives false.
    val newPasswordError = remember {
        derivedStateOf {
            newPasswordValue.value.isNotEmpty() && newPasswordValue.value == oldPasswordValue.value
        }
    }

    // Confirm password
    val passwordMismatchError = remember {
        // Marks the confirm field only when both values are non-blank and differ, so
        // whitespace-only input counts as blank here. Example: "abc" vs "abd" gives true, and
        // "abc" vs "" gives false.
        derivedStateOf {
            newPasswordValue.value.isNotBlank() && confirmPasswordValue.value.isNotBlank() &&
                    !newPasswordValue.value.equals(confirmPasswordValue.value)
        }
    }

    // loading is a plain parameter rather than State, so it is passed as the remember key to
    // rebuild the derived state when it changes; otherwise the first loading value would stick. An
    // empty confirm field also disables submit, because equality is required. Example: current
    // "a", new "b", confirm "b" and not loading gives true; new "a" gives false through
    // newPasswordError.
    val submitEnabled = remember(loading) {
        derivedStateOf {
            !loading &&
                    oldPasswordValue.value.isNotBlank() &&
                    newPasswordValue.value.isNotBlank() &&
                    confirmPasswordValue.value == newPasswordValue.value &&
                    !newPasswordError.value
        }
    }

    // The background drawable is stretched with FillBounds. The back button, the scrolling card,
    // the success dialog and the overlay are all stacked inside this Box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.bg_account), contentScale = ContentScale.FillBounds),
        contentAlignment = Alignment.Center,
    ) {
        BackButton(onBackButtonClick = { onBack() })

        // verticalScroll lets the card scroll when its content is taller than the space it is
        // given.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // The card is capped at 690 by 345 dp, with no minimum size.
            ContentCard(
                modifier = Modifier.sizeIn(
                    minWidth = 0.dp,
                    minHeight = 0.dp,
                    maxWidth = 690.dp,
                    maxHeight = 345.dp,
                ),
                contentPadding = PaddingValues(24.dp),
            ) {
                OutlinedTextField(
                    value = oldPasswordValue.value,
                    onValueChange = { oldPasswordValue.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(currentPasswordFocus),
                    label = { Text(stringResource(R.string.label_current_password)) },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { newPasswordFocus.requestFocus() }),
                    singleLine = true,
                )
                OutlinedTextField(
                    value = newPasswordValue.value,
                    onValueChange = { newPasswordValue.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(newPasswordFocus),
                    label = { Text(stringResource(R.string.label_new_password)) },
                    isError = newPasswordError.value,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { confirmPasswordFocus.requestFocus() }),
                    singleLine = true,
                )
                OutlinedTextField(
                    value = confirmPasswordValue.value,
                    onValueChange = { confirmPasswordValue.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(confirmPasswordFocus),
                    label = { Text(stringResource(R.string.label_confirm_new_password)) },
                    isError = passwordMismatchError.value,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }),
                    singleLine = true,
                )
                // The field values are read at click time, and the keyboard and focus are cleared
                // before the callback runs.
                Button(
                    onClick = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        onChangePassword(oldPasswordValue.value, newPasswordValue.value)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = submitEnabled.value,
                ) {
                    Text(stringResource(R.string.button_change_password))
                }
            }
        }

        if (showSuccess) {
            // Both closing and dismissing the dialog call onBack.
            showSuccessDialog(onClose = { onBack() })
        }

        // The overlay is declared last among the Box children and given zIndex(100f), so it draws
        // above the card and the back button.
        if (loading) {
            // Dimmed overlay on top of the form that swallows clicks while a request runs
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .zIndex(100f)
                    .clickable { },
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
fun showSuccessDialog(onClose: () -> Unit) {
    // The primary button and dismissal both route to onClose, so the dialog has no path out that
    // skips it.
    TitledDialog(
        title = stringResource(R.string.change_password_success_title),
        primaryButtonText = stringResource(R.string.change_password_success_button),
        primaryButtonAction = onClose, onDismiss = onClose,
        placement = PromptPlacement.PromptPlacementStart(R.drawable.img_verify_girlie_success),
    ) {
        DialogText(
            text = stringResource(R.string.change_password_success_description),
        )
    }
}

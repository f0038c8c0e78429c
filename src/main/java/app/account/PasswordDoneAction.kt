package app.account

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * The password field's Done key: hides the keyboard and clears focus, then submits both fields
 * when the form is valid.
 */
class PasswordDoneAction(
    private val keyboard: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onSubmit: (String, String) -> Unit,
    private val isValid: State<Boolean>,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboard?.hide()
        focusManager.clearFocus(false)
        if (!isValid.value) return
        onSubmit(emailState.value, passwordState.value)
    }
}

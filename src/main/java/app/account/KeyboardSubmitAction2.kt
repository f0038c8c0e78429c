/*
 * A keyboard action that always drops focus, then submits the email only when its validity state
 * is true.
 */
package app.account

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

class KeyboardSubmitAction2(
    private val focusManager: FocusManager,
    private val onSubmit: (String) -> Unit,
    private val emailValidity: State<Boolean>,
    private val emailState: MutableState<String>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        // Focus is cleared, without forcing, before the validity check. So focus leaves the field
        // even when nothing is submitted.
        focusManager.clearFocus(false)

        if (emailValidity.value.not()) return

        // The email is read at the moment the key is pressed, so the latest text typed is what
        // gets submitted.
        val email = emailState.value
        onSubmit.invoke(email)
    }
}

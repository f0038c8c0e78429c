/*
 * Calls onDismiss only once sending has been flagged as started.
 */
package reviewprompt

import androidx.compose.runtime.MutableState

internal fun dismissOnSent(
    onDismiss: () -> Unit,
    isSending: MutableState<Boolean>,
) {
    if (isSending.value) {
        onDismiss()
    }
}

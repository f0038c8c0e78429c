/*
 * Holds a dialog's texts, style, dismiss flag and callbacks so Content() can render
 * GlobalDialogBody with them and a 12 dp top padding.
 */
package app.theme3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GlobalDialogContent(
    val title: String,
    val onDismiss: () -> Unit,
    val style: DialogStyle,
    val dismissible: Boolean,
    val message: String,
    val onConfirm: () -> Unit,
) {
    @Composable
    fun Content() {
        // Arguments go by position, so their order must match GlobalDialogBody's parameter order.
        GlobalDialogBody(
            title,
            onDismiss,
            Modifier.padding(top = 12.dp),
            style,
            dismissible,
            message,
            onConfirm,
        )
    }
}

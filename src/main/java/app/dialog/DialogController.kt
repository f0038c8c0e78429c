/*
 * Contract for dialog display: callers observe one current, nullable DialogState through state,
 * change it with showDialog or dismiss, and the four extra show forms only forward to showDialog.
 */
package app.dialog

import kotlinx.coroutines.flow.StateFlow

public interface DialogController {
    public val state: StateFlow<DialogState?>
    
    public fun showDialog(dialogState: DialogState)
    
    public fun dismiss()

    // The other forms the callers use to show a dialog.
    public fun add(dialogState: DialogState): Unit = showDialog(dialogState)
    public fun push(dialogState: DialogState): Unit = showDialog(dialogState)
    public fun enqueue(dialogState: DialogState): Unit = showDialog(dialogState)
    public fun show(dialogState: DialogState): Unit = showDialog(dialogState)
}

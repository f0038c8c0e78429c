package app.dialog

import app.ui.constants.m1_2

/**
 * Exposes the current dialog as state, along with calls to show a dialog or dismiss it.
 */
public interface DialogController {
    public val state: m1_2<DialogState>
    
    public fun showDialog(dialogState: DialogState)
    
    public fun dismiss()
}

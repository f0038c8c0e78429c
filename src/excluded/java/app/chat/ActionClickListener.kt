/*
 * Handles a click by first calling onSelectMediaClicked on the action, then dismissing the dialog
 * it was given.
 */
package app.chat

import android.view.View
import mt.MediaDialog
import mt.SelectMediaAction

class ActionClickListener(
    private val newDialog: MediaDialog,
    private val selectMediaAction: SelectMediaAction
) : View.OnClickListener {

    override fun onClick(view: View?) {
        selectMediaAction.onSelectMediaClicked()
        newDialog.dismiss()
    }
}

/*
 * Tracks the close click, then closes the dialog and clears chatOpen without allowing state loss,
 * after the exit animation has ended when the dialog has one.
 */
package app.chat

import analytics2.Destination
import android.view.View

class CloseButtonListener(private val dialog: ChatDialogFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.analytics.track(Destination.Chat.Dialog.CloseClicked)
        if (dialog.hasExitAnimation) {
            dialog.playExitAnimation { dialog.closeDialog(true, false) }
        } else {
            dialog.closeDialog(true, false)
        }
    }
}

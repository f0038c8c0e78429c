package app.navigation

import app.dialog.DialogController
import app.dialog.DialogState
import app.util.LogCategory
import app.util.logDebugCategory
import java.util.ArrayDeque
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * The head of the queue is the dialog on screen. Later requests wait behind it until it is
 * dismissed.
 */
class DialogQueue : DialogController {

    private val queue = ArrayDeque<DialogState>()
    private val currentDialog = MutableStateFlow<DialogState?>(null)

    override val state: MutableStateFlow<DialogState?>
        get() = currentDialog

    override fun dismiss() {
        // poll returns null on an empty queue, so dismissing with nothing shown only posts null.
        val dialog = queue.poll()
        Timber.logDebugCategory(LogCategory.DIALOG, "Removing dialog from Queue: $dialog")
        // Post null before the next item so that a next dialog equal to the current one is still emitted.
        currentDialog.value = null
        currentDialog.value = queue.peek()
    }

    override fun showDialog(dialogType: DialogState) {
        // Non-cancelable dialogs skip this check, so an equal one can be queued more than once.
        if (dialogType.cancelable && queue.contains(dialogType)) {
            Timber.logDebugCategory(LogCategory.DIALOG, "Dialog already in queue: $dialogType")
            // This dialog is still in queue, so ignore any further requests to show it again.
            return
        }
        Timber.logDebugCategory(LogCategory.DIALOG, "Adding dialog to Queue: $dialogType")
        queue.add(dialogType)
        // Peek rather than the new item, so a dialog already showing stays visible.
        currentDialog.value = queue.peek()
    }
}

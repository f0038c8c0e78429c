package app.navigation

import app.dialog.DialogState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DialogQueueTest {
    private val queue = DialogQueue()

    @Test
    fun dialogsShowOneAtATimeInTheOrderTheyCame() {
        queue.showDialog(DialogState.WelcomeBack.instance)
        queue.add(DialogState.RedeemSuccess.instance)
        assertEquals(DialogState.WelcomeBack.instance, queue.state.value)

        queue.dismiss()
        assertEquals(DialogState.RedeemSuccess.instance, queue.state.value)
        queue.dismiss()
        assertNull(queue.state.value)
        queue.dismiss()
        assertNull(queue.state.value)
    }

    @Test
    fun aQueuedCancelableDialogIsNotQueuedTwiceButASnackBarIs() {
        queue.showDialog(DialogState.noInternet)
        queue.showDialog(DialogState.NoConnectivity)
        queue.showDialog(DialogState.defaultSnackBar)
        queue.showDialog(DialogState.defaultSnackBar)

        queue.dismiss()
        assertEquals(DialogState.defaultSnackBar, queue.state.value)
        queue.dismiss()
        assertEquals(DialogState.defaultSnackBar, queue.state.value)
        queue.dismiss()
        assertNull(queue.state.value)
    }
}

/*
 * Exercises DialogQueue, whose state is the dialog on screen while later dialogs wait in arrival
 * order; dismiss moves to the next and gives null when none are left. The second test covers
 * repeated dialogs. The third loads the DialogState classes through a separate class loader so
 * that NoInternetDialog is initialized before anything else. It then checks that its instance and
 * DialogState.noInternet are one object.
 */
package app.navigation

import app.dialog.DialogState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.net.URLClassLoader

class DialogQueueTest {
    /**
     * JUnit makes a new instance per test, so each test starts with an empty queue.
     */
    private val queue = DialogQueue()

    @Test
    fun dialogsShowOneAtATimeInTheOrderTheyCame() {
        queue.showDialog(DialogState.WelcomeBack.instance)
        // The first dialog stays on screen while this one waits behind it.
        queue.add(DialogState.RedeemSuccess.instance)
        assertEquals(DialogState.WelcomeBack.instance, queue.state.value)

        queue.dismiss()
        assertEquals(DialogState.RedeemSuccess.instance, queue.state.value)
        queue.dismiss()
        assertNull(queue.state.value)
        // Dismissing an empty queue changes nothing.
        queue.dismiss()
        assertNull(queue.state.value)
    }

    @Test
    fun aQueuedCancelableDialogIsNotQueuedTwiceButASnackBarIs() {
        queue.showDialog(DialogState.noInternet)
        queue.showDialog(DialogState.NoConnectivity)
        queue.showDialog(DialogState.defaultSnackBar)
        queue.showDialog(DialogState.defaultSnackBar)

        // The first dismiss goes straight to a snack bar, so the test expects NoConnectivity to be
        // dropped while noInternet is queued, while the second snack bar is kept.
        queue.dismiss()
        assertEquals(DialogState.defaultSnackBar, queue.state.value)
        queue.dismiss()
        assertEquals(DialogState.defaultSnackBar, queue.state.value)
        queue.dismiss()
        assertNull(queue.state.value)
    }

    @Test
    fun theNoInternetDialogLoadsWhenItIsTheFirstDialogStateUsed() {
        // The dialog states on a loader of their own, so the subclass is the first of them to load.
        val loader = object : URLClassLoader(arrayOf(DialogState::class.java.protectionDomain.codeSource.location), javaClass.classLoader) {
            override fun loadClass(name: String, resolve: Boolean): Class<*> =
                if (!name.startsWith(DialogState::class.java.name)) super.loadClass(name, resolve)
                else synchronized(getClassLoadingLock(name)) { findLoadedClass(name) ?: findClass(name) }
        }
        // Initializing the subclass first makes the JVM initialize DialogState while
        // NoInternetDialog's own statics are not yet set, so any DialogState value that reads the
        // subclass runs at that point.
        val noInternet = Class.forName(DialogState.NoInternetDialog::class.java.name, true, loader)
        // A Kotlin companion is a static field named Companion, and its instance property is read
        // through getInstance; reflection is needed because these classes are not the test's
        // compiled types.
        val instance = noInternet.getField("Companion").get(null).let { it.javaClass.getMethod("getInstance").invoke(it) }
        // forName with the same loader returns the DialogState that this loader already defined.
        val companion = Class.forName(DialogState::class.java.name, true, loader).getField("Companion").get(null)
        assertSame(instance, companion.javaClass.getMethod("getNoInternet").invoke(companion))
    }
}

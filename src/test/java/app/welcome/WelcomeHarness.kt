package app.welcome

import android.os.Looper
import com.quadavex.ssom.game.offMain
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import pelnefen.PelneFenViewModel
import testutil.ProgramGraph

/**
 * The welcome screen's view models from the program's graph (ViewModelMapFactory: RegisterViewModel
 * with its login, sign-up and registration-enabled use cases, the age gate's PelneFenViewModel), on
 * the stand-in for the game's servers. Tests that use it bind FCM's token with
 * ShadowFirebaseMessagingToken, as the started program's tests do.
 */
class WelcomeHarness : AutoCloseable {
    val program = ProgramGraph()
    val servers = program.servers
    val auth = program.app.authService
    val dialogQueue = program.graph.dialogQueue.get()
    val userPreferences = program.graph.getAppPreferences()
    val viewModel = program.viewModels.registerProvider.get() as RegisterViewModel
    val pelneFen = program.viewModels.pelneFenProvider.get() as PelneFenViewModel

    /** Runs a suspending step of the view models on the main thread while the main looper runs. */
    fun <T> onMain(block: suspend () -> T): T = offMain(Dispatchers.Main, block)

    /** Runs the main looper (the view models' coroutines) until [done] holds or five seconds pass. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The age gate answered for an adult, as the welcome flow needs before registering. */
    fun passAgeGate(age: Int = 25) {
        userPreferences.pelneFenCompleted = true
        userPreferences.pelneFenAge = age
    }

    override fun close() = program.close()
}

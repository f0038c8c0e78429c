package testutil

import app.di.ApplicationComponent
import app.di.SingletonComponent_Impl
import app.di.ViewModelMapFactory
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.game.offMain
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.standin.StandInServer
import android.os.Looper
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program's own graph (app/di) as the started application holds it, its "local" environment
 * pointed at the stand-in for the game's servers; view models come from ViewModelMapFactory.
 */
class ProgramGraph : AutoCloseable {
    val servers = StandInServer().start()
    val app = RuntimeEnvironment.getApplication() as QuadaVexApplication
    val graph = app.generatedComponent() as ApplicationComponent
    val viewModels = ViewModelMapFactory(graph, SingletonComponent_Impl(graph))

    init {
        app.environmentManager.run {
            updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
            selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        }
        // The application's start ends its first session with a blocking preference write on the main
        // thread; a test's own main-thread edits of the same DataStore, queued before it, would wait for
        // that thread forever (DataStore runs an edit's transform in its caller's context).
        val end = System.currentTimeMillis() + 20_000
        while (app.appPreferences.firstSession) {
            check(System.currentTimeMillis() < end) { "the application's start did not finish" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    /** Registers an account on the stand-in and signs it in through the app's auth service. */
    fun signIn() {
        servers.addAccount("ada@example.org", "saddle-up")
        offMain { app.authService.authenticateBasic("ada@example.org", "saddle-up") }
    }

    override fun close() = servers.stop()
}

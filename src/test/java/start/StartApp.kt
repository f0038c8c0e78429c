package start

import android.graphics.Bitmap
import android.graphics.Canvas
import com.quadavex.ssom.R
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.lobby.LobbyActivity
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.standin.StandInServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testutil.ComposeScreen
import java.io.File

/**
 * Starts the launcher under Robolectric against the stand-in game servers and shows its first
 * screens: the splash, then the welcome screen. Not one of the tests (surefire runs it only when
 * asked): `mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`. It prints the
 * visible screen's text and, where Robolectric's native graphics exist (x86), writes pictures of
 * both screens to target/start-splash.png and target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val server = StandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun start() {
        // The app's own environment setting (its developer URLs) points it at the stand-in.
        val application = RuntimeEnvironment.getApplication() as QuadaVexApplication
        application.environmentManager.run {
            updateLocalEnvironment(server.patchingUrl, server.appieUrl, server.apiUrl, server.launcherConfigUrl)
            selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        }

        val activity = Robolectric.buildActivity(LobbyActivity::class.java).setup().get()
        ComposeScreen.advance(100)
        show("splash", activity, File("target/start-splash.png"))

        val login = activity.getString(R.string.account_alert_login_button)
        ComposeScreen.waitFor(activity, timeoutMs = 10_000) { login in it }
        show("welcome", activity, File("target/start.png"))
    }

    private fun show(name: String, activity: LobbyActivity, picture: File) {
        println("[$name] " + ComposeScreen.texts(activity).joinToString(" | "))
        runCatching {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[$name] picture: $picture")
        }.onFailure { println("[$name] no picture (native graphics are not available here): $it") }
    }
}

package app.welcome

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import com.quadavex.ssom.R
import com.quadavex.ssom.lobby.LobbyStart
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.standin.StandInServer
import com.quadavex.ssom.standin.google.ShadowFirebaseMessagingToken
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import testutil.ComposeScreen

/**
 * The welcome landing's preload panel from the launcher's start. A class of its own: the app's
 * WorkManager, which runs the preload, stays tied to the first application of a test JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessagingToken::class])
class WelcomePreloadFromStartTest {
    private val server = StandInServer().start()
    private val start = LobbyStart(server)

    @After
    fun stop() = server.stop()

    /** The device's network becomes one of [transport], with the internet: the system tells the app's monitor. */
    private fun joinNetwork(transport: Int) {
        val connectivity = start.app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    @Test
    fun theWelcomeLandingShowsThePreloadPanelOnceTheDeviceJoinsWiFi() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 shl 20, 1 shl 20, 1 shl 20)
        start.app.applicationInfo.processName = android.app.Application.getProcessName() // for WorkManager, as in PlayFromStartTest
        joinNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        val activity = start.launch()
        val signIn = activity.getString(R.string.loginregister_cta_signinwithgoogle)
        ComposeScreen.waitFor(activity, 10_000) { signIn in it }
        // Only production preloads by itself: the panel, which the age gate shares with the landing,
        // starts there (whose servers don't answer here, so the age gate's fetch is retried on the
        // stand-in's); the files then come from the stand-in CDN.
        start.app.environmentManager.selectEnvironment(EnvironmentConfig.ProdConfig.id)
        ComposeScreen.tap(activity, signIn)
        val retry = activity.getString(R.string.common_try_again)
        ComposeScreen.waitFor(activity, 10_000) { retry in it }
        start.app.environmentManager.selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        press(activity, retry)
        passAgeGateAsAChild(activity)
        ComposeScreen.waitFor(activity, 10_000) { signIn in it }

        joinNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        val texts = ComposeScreen.waitFor(activity, 30_000) { activity.getString(R.string.preload_game_ready) in it }
        assertTrue(texts.toString(), signIn in texts)
    }
}

package com.quadavex.ssom.lobby

import com.quadavex.ssom.R
import com.quadavex.ssom.application.QuadaVexApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.standin.StandInServer
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.ComposeScreen
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The launcher starts the way Android starts it: the application named in the manifest builds its
 * dependency graph, injects itself and the lobby, and the lobby moves from its splash to the welcome
 * screen of a player who is not logged in; an update on Play starts its update flow.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyActivityStartTest {
    private val server = StandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun launcherShowsTheWelcomeScreen() {
        (RuntimeEnvironment.getApplication() as QuadaVexApplication).environmentManager.run {
            updateLocalEnvironment(server.patchingUrl, server.appieUrl, server.apiUrl, server.launcherConfigUrl)
            selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        }
        ComposeScreen.freshFrames()
        val activity = Robolectric.buildActivity(LobbyActivity::class.java).setup().get()

        // The manifest's application, injected from its graph, and the lobby injected from the same one.
        val application = activity.application as QuadaVexApplication
        assertEquals(LobbyActivity::class.java.name, activity.navigator.getStartLobbyIntent(activity).component?.className)
        assertTrue(application.remoteConfig === activity.remoteConfiguration)

        val login = activity.getString(R.string.account_alert_login_button)
        ComposeScreen.waitFor(activity, timeoutMs = 10_000) { login in it }
    }

    @Test
    fun anOpenLobbyIntentWithoutAPathStartsTheLobby() {
        (RuntimeEnvironment.getApplication() as QuadaVexApplication).environmentManager.run {
            updateLocalEnvironment(server.patchingUrl, server.appieUrl, server.apiUrl, server.launcherConfigUrl)
            selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        }
        ComposeScreen.freshFrames()
        val activity = Robolectric.buildActivity(LobbyActivity::class.java, Intent("action.lobby.open", Uri.parse("ssom://lobby"))).setup().get()
        ComposeScreen.waitFor(activity, timeoutMs = 10_000) { activity.getString(R.string.account_alert_login_button) in it }
    }

    @Test
    @Config(shadows = [ShadowAppUpdateManagerFactory::class])
    fun anUpdateOnPlayStartsTheImmediateUpdateFlow() {
        val play = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }
        ShadowAppUpdateManagerFactory.manager = play
        LobbyStart(server).launch()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(play.isImmediateFlowVisible)
    }
}

package com.quadavex.ssom.lobby

import com.quadavex.ssom.R
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.ComposeScreen

/**
 * The jobs tried as a new user would: the launcher started the way Android starts it, against the
 * stand-in servers, driven through its screens.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyJobsTest {
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication() as QuadaVexApplication

    @After
    fun stop() = server.stop()

    private fun launch(): LobbyActivity {
        app.environmentManager.run {
            updateLocalEnvironment(server.patchingUrl, server.appieUrl, server.apiUrl, server.launcherConfigUrl)
            selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        }
        return Robolectric.buildActivity(LobbyActivity::class.java).setup().get()
    }

    /** Logs in through the welcome screen's form; the lobby moves on to its home, the discovery feed. */
    private fun logIn(): LobbyActivity {
        server.addAccount("ada@example.org", "saddle-up")
        val activity = launch()
        val login = activity.getString(R.string.account_alert_login_button)
        ComposeScreen.waitFor(activity, 10_000) { login in it }
        ComposeScreen.tap(activity, login)
        ComposeScreen.type(activity, 0, "ada@example.org")
        ComposeScreen.type(activity, 1, "saddle-up")
        ComposeScreen.tap(activity, login, nth = 1)
        ComposeScreen.waitFor(activity, 10_000) { "Welcome, Ada Spirit!" in it }
        return activity
    }

    @Test
    fun logInFromTheWelcomeScreen() {
        logIn()
        assertTrue(app.authService.isLoggedIn())
    }

    @Test
    fun theAccountShowsTheAccountAndLogOutLeadsBackToTheWelcomeScreen() {
        val activity = logIn()
        ComposeScreen.tap(activity, "Account")
        ComposeScreen.waitFor(activity, 10_000) { "ada@example.org" in it && "Europe One" in it }
        ComposeScreen.tap(activity, "Log out")
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.account_alert_login_button) in it }
        assertFalse(app.authService.isLoggedIn())
    }

    @Test
    fun settingsLogOutAsksFirst() {
        val activity = logIn()
        ComposeScreen.tap(activity, "Settings")
        val logOut = activity.getString(R.string.settings_log_out)
        ComposeScreen.tap(activity, logOut)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.settings_log_out_message) in it }
        assertTrue(app.authService.isLoggedIn())
        ComposeScreen.tap(activity, logOut, nth = ComposeScreen.texts(activity).count { it == logOut } - 1)
        ComposeScreen.waitFor(activity, 10_000) { !app.authService.isLoggedIn() }
    }
}

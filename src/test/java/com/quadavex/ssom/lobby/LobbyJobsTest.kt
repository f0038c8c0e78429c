package com.quadavex.ssom.lobby

import com.quadavex.ssom.R
import com.quadavex.ssom.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.ComposeScreen

/**
 * The jobs tried as a new user would: the launcher started the way Android starts it, against the
 * stand-in servers, driven through its screens.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyJobsTest {
    private val server = StandInServer().start()
    private val start = LobbyStart(server)
    /**
     * The same application object that LobbyStart starts the lobby in.
     */
    private val app = start.app

    @After
    fun stop() = server.stop()

    @Test
    fun logInFromTheWelcomeScreen() {
        start.logIn()
        assertTrue(app.authService.isLoggedIn())
    }

    @Test
    fun theAccountShowsTheAccountAndLogOutLeadsBackToTheWelcomeScreen() {
        val activity = start.logIn()
        ComposeScreen.tap(activity, "Account")
        // The account screen shows both the mail and the server's name.
        ComposeScreen.waitFor(activity, 10_000) { "ada@example.org" in it && "Europe One" in it }
        ComposeScreen.tap(activity, "Log out")
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.account_alert_login_button) in it }
        assertFalse(app.authService.isLoggedIn())
    }

    @Test
    fun settingsLogOutAsksFirst() {
        val activity = start.logIn()
        ComposeScreen.tap(activity, "Settings")
        val logOut = activity.getString(R.string.settings_log_out)
        ComposeScreen.tap(activity, logOut)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.settings_log_out_message) in it }
        // Still logged in while the question shows: the first tap only asked.
        assertTrue(app.authService.isLoggedIn())
        // The confirm button has the same text as the settings row, so nth picks the last of the
        // matches; with two matches, nth is 1.
        ComposeScreen.tap(activity, logOut, nth = ComposeScreen.texts(activity).count { it == logOut } - 1)
        // Logout is awaited before the welcome screen is checked, since it may finish after the
        // tap returns.
        ComposeScreen.waitFor(activity, 10_000) { !app.authService.isLoggedIn() }
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.account_alert_login_button) in it }
    }
}

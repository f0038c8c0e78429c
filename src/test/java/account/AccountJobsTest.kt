/*
 * Robolectric tests that build view models through the app's component graph and
 * ViewModelMapFactory, after init has pointed the app's environment at a StandInServer and signed
 * in with basic auth. A test calls view model methods directly or renders a composable into a bare
 * ComponentActivity, then polls with await, which advances the main looper, until the server's
 * record or a view model flag shows the result.
 */
package account

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.consent.CommunicationPreferencesComponent
import app.consent.CommunicationPreferencesViewModel
import app.di.ApplicationComponent
import app.di.SingletonComponent_Impl
import app.di.ViewModelMapFactory
import app.dialog.DialogState
import app.theme2.appTheme
import app.ui.changepassword.ChangePasswordViewModel
import com.quadavex.ssom.R
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.game.offMain
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.ComposeScreen

/**
 * The account area's change password and communication preferences card (which no screen of the
 * program opens) on their view models as the program's graph (app/di, ViewModelMapFactory) builds
 * them, signed in as a player on the stand-in servers. The account screen's jobs run from the start
 * in AccountFromStartTest.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * One server per test instance, stopped after each test.
     */
    private val servers = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication() as QuadaVexApplication
    private val graph = app.generatedComponent() as ApplicationComponent
    /**
     * View models come from the same factory the app uses, with the graph's dependencies.
     */
    private val models = ViewModelMapFactory(graph, SingletonComponent_Impl(graph))
    /**
     * addAccount returns the new id; the record is looked up once and kept for the asserts on
     * password and consents.
     */
    private val account = servers.state.run { addAccount("ada@example.org", "saddle-up", 25, "SE").let { id -> accounts.first { it.id == id } } }

    /**
     * The local environment is set and selected before authenticateBasic, so the sign-in is sent
     * to this server's URLs.
     */
    init {
        app.environmentManager.run {
            updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
            selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        }
        offMain { app.authService.authenticateBasic("ada@example.org", "saddle-up") }
    }

    @After fun stop() = servers.stop()

    /**
     * Polls for up to 15 seconds: each round idles the main looper 50 ms of clock so posted work
     * and delays run, then sleeps 20 ms for other threads; on timeout check fails naming what and
     * the info text.
     */
    private fun await(what: String, info: () -> Any? = { "" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what ${info()}" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        val passwords = models.changePasswordProvider.get() as ChangePasswordViewModel
        val dialogs = graph.dialogQueue.get()
        passwords.onChangePasswordClicked("saddle-down", "gallop-on")
        // A queued dialog together with loading ended marks a finished refusal.
        await("refused") { dialogs.state.value != null && !passwords.loading.value }
        assertEquals(R.string.change_password_error_invalid_current_password, (dialogs.state.value as DialogState.SnackBarError).messageRes)

        passwords.onChangePasswordClicked("saddle-up", "gallop-on")
        await("changed") { passwords.success.value }
        // The server's record must hold the new password.
        assertEquals("gallop-on", account.password)
    }

    @Test
    fun theCommunicationPreferencesCardSavesAChangedConsent() {
        val consent = models.communicationPreferencesProvider.get() as CommunicationPreferencesViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { appTheme(false) { CommunicationPreferencesComponent(consent) } }

        ComposeScreen.waitFor(activity, 15_000) { "News by email" in it && "Game news" in it }
        // The switch has no label, so it is found as the first unlabelled node after its text.
        ComposeScreen.tapUnlabelled(activity, 0, after = "News by email") // its switch
        ComposeScreen.waitFor(activity, 5_000) { consent.hasChangesFlow.value }
        ComposeScreen.tap(activity, activity.getString(android.R.string.ok))
        // Saving clears hasChangesFlow; the info lambda prints the consents if the wait times out.
        await("saved", { account.consents }) { account.consents["newsletter_email"]?.value == true && !consent.hasChangesFlow.value }
    }
}

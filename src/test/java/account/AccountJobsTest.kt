package account

import analytics2.NoOpAnalytics
import android.os.Looper
import app.account.api.AccountRepositoryImpl
import app.data.prefs.SessionPreferences
import app.consent.CommunicationPreferencesViewModel
import app.dialog.DialogState
import launch.LaunchTrackerImpl
import app.navigation.DialogQueue
import app.ui.TestSession
import app.ui.changepassword.ChangePasswordViewModel
import app.ui2.Resource
import com.quadavex.ssom.R
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account area's change password and communication preferences (routes no screen of the
 * program opens) through their view models as ViewModelMapFactory builds them, over the app's
 * repositories and network stack on the stand-in servers, signed in as a player. The account
 * screen's jobs run from the start in AccountFromStartTest.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val session = TestSession()
    private val servers = StandInServer().start()
    private val account = servers.state.run { addAccount("ada@example.org", "saddle-up", 25, "SE").let { id -> accounts.first { it.id == id } } }
    private val accounts = AccountRepositoryImpl(
        session.environmentManager, session.context, NoOpAnalytics(), SessionPreferences(session.dataStore), session.repository, session.moshi,
    )
    private val dialogs = DialogQueue()
    private val navigator = java.lang.reflect.Proxy.newProxyInstance(
        Navigator::class.java.classLoader, arrayOf(Navigator::class.java),
    ) { _, method, _ -> "https://nav.example/${method.name}" } as Navigator

    init {
        session.environmentManager.updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
        runBlocking { session.repository.authenticateBasic("ada@example.org", "saddle-up") }
    }

    @After fun stop() {
        servers.stop()
        session.close()
    }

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
        val passwords = ChangePasswordViewModel(accounts, dialogs)
        passwords.onChangePasswordClicked("saddle-down", "gallop-on")
        await("refused") { dialogs.state.value != null && !passwords.loading.value }
        assertEquals(R.string.change_password_error_invalid_current_password, (dialogs.state.value as DialogState.SnackBarError).messageRes)

        passwords.onChangePasswordClicked("saddle-up", "gallop-on")
        await("changed") { passwords.success.value }
        assertEquals("gallop-on", account.password)
    }

    @Test
    fun communicationPreferencesAreReadAndSaved() {
        val consent = CommunicationPreferencesViewModel(LaunchTrackerImpl(session.environmentManager, NoOpAnalytics()), navigator, NoOpAnalytics())
        consent.fetchConsentFlags()
        await("read", { consent.statusFlow.value }) { (consent.statusFlow.value as? Resource.Data)?.data?.size == servers.state.consentFlags.size }
        val flag = (consent.statusFlow.value as Resource.Data).data.first { it.key == "newsletter_email" }
        consent.updateConsentFlag(flag.copy(isChecked = true))
        await("edited") { consent.hasChangesFlow.value }
        consent.saveConsentFlags()
        await("saved") { account.consents["newsletter_email"]?.value == true && !consent.hasChangesFlow.value }
    }
}

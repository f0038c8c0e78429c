package app.ui

import analytics2.NoOpAnalytics
import app.account.api.AccountRepositoryImpl
import app.data.prefs.SessionPreferences
import com.quadavex.ssom.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's account and session layers on the stand-in for the game's servers, which the app's own
 * developer URLs (the "local" environment) point at.
 */
@RunWith(RobolectricTestRunner::class)
class StandInSignInTest {
    private val session = TestSession()
    private val servers = StandInServer().start()

    init {
        session.environmentManager.updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
    }

    @After fun stop() {
        servers.stop()
        session.close()
    }

    @Test
    fun anAccountRegisteredThroughTheAppSignsInAndAWrongPasswordIsRefused() = runBlocking {
        val accounts = AccountRepositoryImpl(
            session.environmentManager, session.context, NoOpAnalytics(), SessionPreferences(session.dataStore), session.repository, session.moshi,
        )
        // The temporary account's access token authorises the createAccount call on the next line.
        val temporary = accounts.createTemporaryAccount(25, "en", "email", "SE")
        val account = accounts.createAccount("ada@example.org", "saddle-up", 25, listOf("marketing"), null, "en", temporary.accessToken)

        val data = session.repository.authenticateBasic("ada@example.org", "saddle-up")

        assertEquals(account.id, data.accountId)
        assertEquals("Ada", data.character?.firstName)
        assertTrue(session.repository.isLoggedIn())
        assertEquals("ada@example.org", session.environmentManager.environment.getAccountData().email)

        expect<LoginError.AuthenticationFailedException> { session.repository.authenticateBasic("ada@example.org", "saddle-down") }
        expect<LoginError.AccountNotFoundException> { session.repository.authenticateBasic("bo@example.org", "saddle-up") }
    }

    private inline fun <reified E : Throwable> expect(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            // The reified E lets this runtime type test work. The fail call sits after the try, so
            // its AssertionError is never caught and matched when E is a supertype of it.
            if (e is E) return
            throw e
        }
        fail("expected ${E::class.simpleName}")
    }
}

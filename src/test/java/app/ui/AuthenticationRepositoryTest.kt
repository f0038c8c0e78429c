/*
 * Tests the authentication repository from TestSession against its local server, which records
 * each request so that the last request per path can be read. Login stores tokens and the auth
 * mode, and sends App Check and bearer headers; marked API calls then carry the access token. An
 * expired access token is refreshed only once across two calls. Gateway and launcher status codes
 * map to their LoginError types. With no network, refreshing fails with no-connectivity and sends
 * nothing.
 */
package app.ui

import android.net.ConnectivityManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthenticationRepositoryTest {
    /**
     * Shortcuts into one TestSession per test, closed after each test.
     */
    private val session = TestSession()
    private val server = session.server
    private val storage = session.storage
    private val repository = session.repository
    private val environmentManager = session.environmentManager
    private val context = session.context

    @After fun stop() = session.close()

    /**
     * A token with the given lifetime in seconds; the tests treat a negative value as already
     * expired.
     */
    private fun jwt(expiresIn: Long, email: String = "rider@example.com") = session.jwt(expiresIn, email)

    /**
     * Adds the star coin route on top of the session routes, so getStarCoinBalance gets an answer.
     */
    private fun serveSession(accessToken: String) {
        session.serveSession(accessToken)
        server.routes["GET /api-gateway/1.0/starcoins"] = { 200 to """{"balance":120}""" }
    }

    @Test
    fun aCredentialLoginIsStoredAndAuthorizesTheMarkedCalls() = runBlocking {
        val access = jwt(expiresIn = 3600)
        serveSession(access)

        val data = repository.authenticateBasic("rider@example.com", "secret")

        assertEquals("rider@example.com", data.username)
        assertEquals("Ada Hill", data.character?.fullName)
        val create = server.last("/api-gateway/1.0/session/create")
        // The credentials go out as this exact JSON.
        assertEquals("""{"credentials":{"email":"rider@example.com","password":"secret"}}""", create.body)
        // The App Check token goes under x-firebase-appcheck and not under appcheck.
        assertEquals("check-token", create.headers["x-firebase-appcheck"])
        assertNull(create.headers["appcheck"])
        // The launcher's initialize call is authorized with the new access token.
        assertEquals("Bearer $access", server.last("/proxy-launcher/launcher/auth/initialize").headers["authorization"])
        assertTrue(repository.isLoggedIn())
        // The login mode is stored as BASIC.
        assertEquals("BASIC", storage.authMode)

        environmentManager.environment.getStarCoinBalance()
        val marked = server.last("/api-gateway/1.0/starcoins")
        // The marked call carries the bearer token, and the test expects the marker header not to
        // reach the server.
        assertEquals("Bearer $access", marked.headers["authorization"])
        assertNull(marked.headers["x-ssom-auth-required"])

        // The next start restores the session from storage.
        assertEquals(data, session.newRepository().credentialsFlow.value)

        // A token's segments are base64url: this address gives a '-' in the payload.
        serveSession(jwt(expiresIn = 3600, email = "rider~1@example.com"))
        assertEquals("rider~1@example.com", repository.authenticateBasic("rider~1@example.com", "secret").username)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceBeforeAMarkedCall() = runBlocking {
        // The access token expired a minute ago, so after login the repository is not logged in
        // but its refresh token is still valid.
        serveSession(jwt(expiresIn = -60))
        repository.authenticateBasic("rider@example.com", "secret")
        assertFalse(repository.isLoggedIn())
        assertFalse(repository.isRefreshTokenExpired())
        val fresh = jwt(expiresIn = 3600)
        // The refresh answers with a fresh access token and a new refresh token.
        server.routes["POST /api-gateway/1.0/session/refresh"] = { 200 to """{"access_token":"$fresh","refresh_token":"refresh-2"}""" }

        // Two marked calls in a row: the first refreshes, the second already has the fresh token.
        environmentManager.environment.getStarCoinBalance()
        environmentManager.environment.getStarCoinBalance()

        assertEquals(1, server.requests.count { it.path.endsWith("/session/refresh") })
        // The refresh sends the refresh token that the session route handed out at login.
        assertEquals("""{"refresh_token":"refresh-1"}""", server.last("/api-gateway/1.0/session/refresh").body)
        assertEquals("Bearer $fresh", server.last("/api-gateway/1.0/starcoins").headers["authorization"])
        // The new refresh token replaces the old one in storage.
        assertEquals("refresh-2", storage.refreshToken)
        // The refresh token counts 30 days from the last update.
        val days = (storage.refreshTokenExpiry - System.currentTimeMillis() / 1000) / 86_400.0
        // A tolerance of 0.01 days is about 14 minutes.
        assertEquals(30.0, days, 0.01)
    }

    @Test
    fun gatewayAndLauncherErrorsBecomeTheirLoginErrors() = runBlocking {
        // 401 from the gateway maps to AuthenticationFailedException.
        server.routes["POST /api-gateway/1.0/session/create"] = { 401 to "{}" }
        expect<LoginError.AuthenticationFailedException> { repository.authenticateBasic("a@b.c", "wrong") }
        // 429 maps to MaxAttemptsException.
        server.routes["POST /api-gateway/1.0/session/create"] = { 429 to "{}" }
        expect<LoginError.MaxAttemptsException> { repository.authenticateBasic("a@b.c", "wrong") }

        val access = jwt(expiresIn = 3600)
        serveSession(access)
        // The launcher's 400 with errorCode 410 maps to BannedException.
        server.routes["POST /proxy-launcher/launcher/auth/initialize"] = { 400 to """{"success":false,"errorCode":410}""" }
        expect<LoginError.BannedException> { repository.authenticateBasic("a@b.c", "pw") }

        // A success with messageCode 100 maps to MissingCharacterException, which carries the
        // tokens and the minor flag; the user is not left logged in.
        server.routes["POST /proxy-launcher/launcher/auth/initialize"] = { 200 to """{"messageCode":100,"isMinor":true}""" }
        val missing = expect<LoginError.MissingCharacterException> { repository.authenticateBasic("a@b.c", "pw") }
        assertEquals(Triple(true, access, "refresh-1"), Triple(missing.isMinor, missing.accessToken, missing.refreshToken))
        assertFalse(repository.isLoggedIn())
    }

    @Test
    fun withoutANetworkTheNoConnectivityExceptionReachesItsCatch() = runBlocking {
        // No active network info, so connectivity checks fail.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        // With suppressErrors the failure comes back as false instead of an exception.
        assertFalse(repository.refreshAccessToken(suppressErrors = true))
        try {
            repository.refreshAccessToken(suppressErrors = false)
            fail("no exception")
        } catch (e: app.errors.NoConnectivityException) {
            // The thrown object is of both NoConnectivityException types, so a catch written
            // against either one receives it.
            assertTrue(e is com.quadavex.ssom.networking.exception.NoConnectivityException)
        }
        // Nothing reached the server.
        assertTrue(server.requests.isEmpty())
    }

    /**
     * Runs the block and returns the exception if it is of type E, rethrowing any other; reified E
     * allows the is check, and because JUnit's fail returns Unit, the final throw gives the
     * function its type E.
     */
    private inline fun <reified E : Throwable> expect(block: () -> Unit): E {
        try {
            block()
        } catch (e: Throwable) {
            if (e is E) return e
            throw e
        }
        fail("expected ${E::class.simpleName}")
        throw IllegalStateException()
    }
}

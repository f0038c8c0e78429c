/*
 * Checks EnvironmentManager as NetworkStack assembles it: a first start picks prod with its fixed
 * API URL, a chosen environment is read back by a new manager, and the local environment sends
 * every kind of request to a LoopbackServer. Each manager() call reads and writes the same
 * "environment_preferences" file of the one Robolectric application, so a choice made through one
 * manager is what the next manager starts with. The server is stopped after each test.
 */
package com.quadavex.ssom.networking

import com.quadavex.ssom.networking.apigateway.session.SessionRefreshBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EnvironmentTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = LoopbackServer()
    /**
     * Shared by both tests, so the manager built at the end of a test reads what the earlier
     * managers stored.
     */
    private val stack = NetworkStack(context)

    @After fun stop() = server.close()

    @Test
    fun aFirstStartUsesProdAndAChosenEnvironmentIsKeptForTheNextStart() {
        val manager = stack.manager()
        assertEquals("prod", manager.environment.config.id)
        assertTrue(manager.environment.toString().contains("apiUrl='https://lb-pub.prod.game-studio.example/proxy-launcher/'"))
        assertNull(manager.localEnvironment)

        // The unknown id comes second; the assertions below show it leaves "test" as the selected
        // environment.
        manager.selectEnvironment("test")
        manager.selectEnvironment("no-such-environment")

        assertEquals("test", manager.environmentState.value.config.id)
        // A new manager built from the same preferences reports the stored choice.
        assertEquals("test", stack.manager().getEnvironment().config.id)
    }

    @Test
    fun theLocalEnvironmentPointsEveryServiceAtTheDeveloperUrls() = runBlocking {
        // Routes are keyed by method and raw path without the query, so the locale call below,
        // sent with "?countryCode=SE", still matches its route.
        server.routes["GET /config/local/sso-launcher-release-config.json"] = { 200 to """{"version":"2.1","regions":null}""" }
        server.routes["POST /api-gateway/1.0/session/refresh"] = { 200 to """{"access_token":"a2","refresh_token":"r2"}""" }
        server.routes["GET /proxy-launcher/launcher/locale"] =
            { 200 to """{"countryCode":"SE","regionId":2,"timezone":"Europe/Stockholm","coppaAge":13,"currency":"SEK"}""" }
        server.routes["GET /patch/2.1/Mobile/Manifest.hdiffpatch.json"] = { 200 to """{"version":"2.1","platform":"android"}""" }
        val environment = stack.localManager(server).environment

        assertEquals("2.1", environment.getLauncherConfig().version)
        assertEquals("r2", environment.refreshSession(SessionRefreshBody("r1")).refreshToken)
        // The recorded request body shows how SessionRefreshBody is serialized: the single key is
        // refresh_token.
        assertEquals("""{"refresh_token":"r1"}""", server.last("/api-gateway/").body)
        assertEquals(2, environment.getLocale("SE").regionId)
        assertEquals("/proxy-launcher/launcher/locale?countryCode=SE", server.last("/proxy-launcher/").path)
        assertEquals("android", environment.getManifest("2.1").platform)
        server.routes["GET /patch/2.1/Mobile/data/a.zip"] = { 200 to "zip" }
        // Content is fetched from the patch URL, the version, "/Mobile" and the path:
        // "${url}/patch/", "2.1" and "/data/a.zip" give "/patch/2.1/Mobile/data/a.zip". fileUrl
        // builds such a URL in the same way without fetching.
        assertEquals("zip", environment.getContentFile("2.1", "/data/a.zip").use { it.string() })
        assertEquals("${server.url}/patch/2.1/Mobile/a.json", environment.fileUrl("2.1", "/a.json"))
        assertEquals("${server.url}/terms", environment.createWebUrl("terms"))

        // The developer URLs and the choice of them are stored: the next start uses them again.
        assertEquals("2.1", stack.manager().environment.getLauncherConfig().version)
    }
}

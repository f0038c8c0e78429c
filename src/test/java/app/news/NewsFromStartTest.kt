/*
 * Starts StandInServer, logs in through LobbyStart, opens News and waits for the list. It checks
 * the order of two headlines, then opens an article. It then reads the URL that Robolectric's
 * shadow recorded for the WebView that appeared.
 */
package app.news

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.quadavex.ssom.lobby.LobbyStart
import com.quadavex.ssom.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.ComposeScreen

/** The news from the lobby's rail, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class NewsFromStartTest {
    /**
     * Started for each test instance and stopped after each test.
     */
    private val server = StandInServer().start()

    @After fun stop() = server.stop()

    @Test
    fun theNewsListShowsTheServersArticlesNewestFirstAndAnArticleOpensItsPage() {
        val activity = LobbyStart(server).logIn()
        ComposeScreen.tap(activity, "News")
        val texts = ComposeScreen.waitFor(activity, 10_000) { "Championship results" in it }
        // The index must lie between 0 and the other headline's index, which also fails when the
        // headline is missing (-1).
        assertTrue(texts.indexOf("The autumn update is here") in 0 until texts.indexOf("Championship results"))

        ComposeScreen.tap(activity, "The autumn update is here")
        // Waits until a WebView exists anywhere under the decor view.
        ComposeScreen.waitFor(activity, 10_000) { webView(activity.window.decorView) != null }
        // The shadow records what loadUrl received; no page is fetched.
        val page = shadowOf(webView(activity.window.decorView)).lastLoadedUrl
        assertEquals("https://www.game.example/en/article/mobile/autumn-update", page)
    }

    /**
     * Depth-first, returning the first WebView found.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { webView(it) }
}

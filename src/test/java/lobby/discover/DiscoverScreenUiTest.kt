package lobby.discover

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import app.navhost.LocalNavController
import app.theme2.appTheme
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.ComposeScreen

/** The lobby's home route drawn under Robolectric for a signed-in player on the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class DiscoverScreenUiTest {
    private val harness = DiscoverHarness()

    @After fun stop() = harness.close()

    @Test
    fun theHomeScreenGreetsThePlayerWithTheirStatusAndShowsTheNews() {
        harness.signIn()
        val viewModel = harness.discoverViewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalNavController provides NavHostController(activity)) {
                appTheme(false) { LobbyScreenDiscovery(false, {}, true, viewModel) }
            }
        }

        val texts = ComposeScreen.waitFor(activity, 60_000) { Thread.sleep(20); "The autumn update is here" in it }
        assertTrue(texts.toString(), texts.any { it.startsWith("Welcome, Ada") } && "No membership" in texts)
        assertTrue("Privacy Policy" in texts && "Never share your password or account details with anyone." in texts)
    }
}

package lobby.settings.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.ComposeScreen

/**
 * The settings route's screen drawn under Robolectric: the general items, log out and the links,
 * and the build info, developer tools and feature flags once the crystals unlock developer mode.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenUiTest {
    private val harness = SettingsHarness()

    @After fun close() = harness.close()

    @Test
    fun theScreenShowsItsItemsAndTheDeveloperToolsAfterTheCrystals() {
        runBlocking { harness.signIn() }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LobbyScreenSettings(harness.viewModel) {} }

        val texts = ComposeScreen.waitFor(activity, 10_000) { "Machine id" !in it.joinToString() && "Theme: Autumn" in it }
        for (text in listOf("Settings", "Help and support", "Parental controls", "Delete account", "Log out", "Terms and Conditions", "Privacy Policy")) {
            assertTrue("$text in $texts", text in texts)
        }
        assertFalse("Developer Tools" in texts)

        repeat(SettingsScreenViewModel.CRYSTAL_PRESSES_TO_UNLOCK) { harness.viewModel.onCrystalPressed(0, false, 1_000L + it * 100) }
        harness.viewModel.onCrystalPressed(1, true, 2_000)
        val developer = ComposeScreen.waitFor(activity, 5_000) { "Developer Tools" in it }
        assertTrue("Feature Flags" in developer)
        assertTrue(developer.any { it.startsWith("Version 1.0 (208443)") })
        assertTrue(developer.any { it.startsWith("Machine id: ") && it.length > 20 })
    }
}

package lobby.settings.ui

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogState
import app.download.UpdateState
import com.quadavex.ssom.networking.NetworkStack
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen's jobs through its view model, built from the app's layers on the stand-in
 * game servers: the general items and links, log out, the hidden developer mode and its tools, the
 * feature flag overrides and the theme choice.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenViewModelTest {
    private val harness = SettingsHarness()
    private val viewModel = harness.viewModel
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @After fun close() = harness.close()

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    private fun load() {
        loadSettingsOnce(viewModel, mutableStateOf(false))
        awaitUntil("the settings") { viewModel.developerState.value.machineId.isNotEmpty() }
    }

    @Test
    fun settingsShowTheLinksAndLogOutOnlyAfterConfirmation() {
        runBlocking { harness.signIn() }
        load()
        val state = viewModel.uiState.value
        assertTrue(state.isLoggedIn)
        assertEquals(harness.navigator.supportUrl("en"), state.supportUrl)
        assertEquals(harness.navigator.deleteAccountUrl, state.deleteAccountUrl)

        viewModel.onLinkClicked(SettingsScreenViewModel.LINK_PRIVACY)
        val dialog = harness.dialogQueue.state.value as DialogState.TermsOrPrivacyDialog
        assertEquals(harness.navigator.privacyUrl("en"), dialog.url)

        viewModel.onLogoutClicked()
        assertTrue(viewModel.uiState.value.showLogoutDialog)
        viewModel.dismissLogoutDialog()
        assertFalse(viewModel.uiState.value.showLogoutDialog)
        assertTrue(harness.session.repository.isLoggedIn())

        viewModel.onLogoutClicked()
        viewModel.confirmLogout()
        awaitUntil("the logout") { !harness.session.repository.isLoggedIn() }
        assertFalse(viewModel.uiState.value.showLogoutDialog)
    }

    @Test
    fun sevenQuickTapsShowTheBuildInfoAndALongPressOnTheMirroredCrystalTogglesDeveloperMode() {
        fun taps(count: Int, from: Long) = repeat(count) { viewModel.onCrystalPressed(it % 2, false, from + it * 500L) }

        taps(6, 0)
        viewModel.onCrystalPressed(1, true, 3_000)
        assertFalse(viewModel.uiState.value.showBuildInfo)
        assertFalse(viewModel.uiState.value.isDeveloperModeEnabled)

        // A pause longer than the timeout starts the count again.
        taps(3, 10_000)
        taps(4, 13_000)
        assertFalse(viewModel.uiState.value.showBuildInfo)

        taps(7, 20_000)
        assertTrue(viewModel.uiState.value.showBuildInfo)
        viewModel.onCrystalPressed(0, true, 23_500)
        assertFalse(viewModel.uiState.value.isDeveloperModeEnabled)

        taps(7, 30_000)
        viewModel.onCrystalPressed(1, true, 33_500)
        assertTrue(viewModel.uiState.value.isDeveloperModeEnabled)

        // The count was used up by the long press: it alone does nothing, seven more taps turn it off.
        viewModel.onCrystalPressed(1, true, 34_000)
        assertTrue(viewModel.uiState.value.isDeveloperModeEnabled)
        taps(7, 40_000)
        viewModel.onCrystalPressed(1, true, 43_500)
        assertFalse(viewModel.uiState.value.isDeveloperModeEnabled)
    }

    @Test
    fun theChosenEnvironmentIsUsedAndKeptForTheNextStart() {
        load()
        viewModel.onDeveloperAction(SettingsScreenEvent.ShowSelectEnvironmentDialog, activity)
        assertTrue(viewModel.developerState.value.showEnvironmentDialog)

        viewModel.onDeveloperAction(DeveloperAction.SelectEnvironment("stage"), activity)
        assertEquals("stage", harness.environmentManager.getEnvironment().config.id)
        assertEquals("stage", viewModel.developerState.value.environment)
        assertFalse(viewModel.developerState.value.showEnvironmentDialog)
        assertEquals("stage", NetworkStack(harness.context).manager().getEnvironment().config.id)

        viewModel.onDeveloperAction(DeveloperAction.SelectEnvironment("nowhere"), activity)
        assertEquals("stage", harness.environmentManager.getEnvironment().config.id)
    }

    @Test
    fun switchingAFeatureFlagOverridesItsValue() {
        load()
        assertFalse(harness.flags.dordeNix.value)

        viewModel.setFeatureFlag("STORE_DEBUG", true)
        awaitUntil("the flag") { viewModel.uiState.value.featureFlags.first { it.key == "STORE_DEBUG" }.value }
        assertTrue(harness.flags.dordeNix.value)

        // A flag with no local override key keeps its remote value.
        viewModel.setFeatureFlag("APP_CHECK_ENABLED", false)
        assertTrue(harness.flags.appCheckEnabled.value)
    }

    @Test
    fun aStoredOverrideWinsAndWithoutOneTheRemoteValueStands() {
        // Subscriptions are on unless a developer switched them off here.
        assertTrue(harness.flags.subscriptions.value)
        viewModel.setFeatureFlag("SUBSCRIPTIONS", false)
        awaitUntil("the override") { !harness.flags.subscriptions.value }
        viewModel.setFeatureFlag("SUBSCRIPTIONS", true)
        awaitUntil("the second override") { harness.flags.subscriptions.value }
    }

    @Test
    fun clearingGameFilesDeletesThemAndOffersTheDownloadAgain() {
        val file = File(harness.paths.getDownloadPath("Content/version.txt")!!).apply { parentFile!!.mkdirs(); writeText("1.1.0") }
        harness.versionStore.setInstalledVersion("1.1.0")

        viewModel.onDeveloperAction(DeveloperAction.ClearGameFiles, activity)
        awaitUntil("the version check") { harness.gameDataManager.stateFlowSource.value is UpdateState.Retry }

        assertFalse(file.exists())
        assertNull(harness.versionStore.getInstalledVersion())
    }

    @Test
    fun aVersionIsInstalledOnlyWithASession() {
        viewModel.onDeveloperAction(SettingsScreenEvent.InstallVersion("1.0.0"), activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue("no install without a session", harness.patchJobs.isEmpty() && viewModel.snackbarMessage.value == null)

        runBlocking { harness.signIn() }
        viewModel.onDeveloperAction(SettingsScreenEvent.InstallVersion("1.0.0"), activity)
        awaitUntil("the patch job") { harness.patchJobs.isNotEmpty() }
    }


    @Test
    fun theServersThemeCanBeChosenAndResetToTheDefault() {
        load()
        // The provider's own start-up fetch brings the server's theme in first.
        awaitUntil("the server's theme") { harness.themeProvider.environment.value.getId() == "autumn" }
        assertEquals(listOf("Default", "Autumn"), viewModel.uiState.value.themes)

        viewModel.onOptionSelected("Autumn")
        assertEquals("autumn", harness.themeProvider.environment.value.getId())
        assertEquals("Autumn", viewModel.uiState.value.selectedTheme)
        assertTrue("autumn" in harness.userPreferences.lobbyTheme)

        viewModel.onOptionSelected("")
        assertEquals("default", harness.themeProvider.environment.value.getId())
        assertEquals("", harness.userPreferences.lobbyTheme)
    }
}

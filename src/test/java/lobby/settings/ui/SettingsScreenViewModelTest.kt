/*
 * Each test builds a fresh program graph, takes the settings view model and its collaborators from
 * it, and calls the view model's public methods directly. It then checks the results in the ui
 * state, the dialog queue, the environment manager, the remote flags or the work manager's patch
 * jobs. Work that finishes later is awaited by pumping Robolectric's main looper and sleeping on
 * the real clock, up to ten seconds, and the harness is closed after every test.
 */
package lobby.settings.ui

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import app.dialog.DialogState
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.ProgramGraph

/**
 * The settings screen's rules through its view model as the program's graph builds it, on the
 * stand-in game servers: the links and the log-out dialog's dismissal, the crystals' count, an
 * unknown environment, the feature flag overrides, an install without a session. The jobs
 * themselves run from the start in SettingsFromStartTest and LobbyJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenViewModelTest {
    private val harness = ProgramGraph()
    /**
     * The cast gives the tests the concrete class's members, such as developerState,
     * snackbarMessage and the crystal and flag methods.
     */
    private val viewModel = harness.viewModels.settingsProvider.get() as SettingsScreenViewModel
    private val navigator = harness.graph.navigator.get()
    private val flags = harness.graph.remoteConfiguration.get()
    /**
     * Built lazily, so only the tests that pass an activity to onDeveloperAction set up a
     * FragmentActivity.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @After fun close() = harness.close()

    /**
     * Each round idles the main looper for 16 ms of shadow time so posted work runs, then sleeps 5
     * ms so work on other threads can finish; the check throws IllegalStateException naming what
     * once ten real seconds have passed.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    /**
     * Reads the work manager's infos for the LegacyPatchJob tag synchronously through the future's
     * get; an empty list means nothing was enqueued.
     */
    private fun patchJobs() = (harness.app.workManager as WorkManagerImpl).getWorkInfosByTag("LegacyPatchJob").get()

    /**
     * Passes a new false-valued state to loadSettingsOnce, then treats a non-empty machine id as
     * the sign that the developer state has been filled.
     */
    private fun load() {
        loadSettingsOnce(viewModel, mutableStateOf(false))
        awaitUntil("the settings") { viewModel.developerState.value.machineId.isNotEmpty() }
    }

    @Test
    fun settingsShowTheLinksAndADismissedLogOutKeepsTheSession() {
        harness.signIn()
        load()
        val state = viewModel.uiState.value
        assertTrue(state.isLoggedIn)
        assertEquals(navigator.supportUrl("en"), state.supportUrl)
        assertEquals(navigator.deleteAccountUrl, state.deleteAccountUrl)

        viewModel.onLinkClicked(SettingsScreenViewModel.LINK_PRIVACY)
        // The privacy link is checked through the dialog queue: its current state must be a
        // TermsOrPrivacyDialog with the navigator's privacy URL for "en", and the cast fails the
        // test otherwise.
        val dialog = harness.graph.dialogQueue.get().state.value as DialogState.TermsOrPrivacyDialog
        assertEquals(navigator.privacyUrl("en"), dialog.url)

        viewModel.onLogoutClicked()
        assertTrue(viewModel.uiState.value.showLogoutDialog)
        viewModel.dismissLogoutDialog()
        assertFalse(viewModel.uiState.value.showLogoutDialog)
        // Dismissing only hides the dialog: the auth service still reports a session.
        assertTrue(harness.app.authService.isLoggedIn())
    }

    @Test
    fun sevenQuickTapsShowTheBuildInfoAndALongPressOnTheMirroredCrystalTogglesDeveloperMode() {
        // Taps alternate between crystals 0 and 1, 500 ms apart on the passed clock, so taps(7,
        // 20_000) presses at 20_000, 20_500, and so on up to 23_000.
        fun taps(count: Int, from: Long) = repeat(count) { viewModel.onCrystalPressed(it % 2, false, from + it * 500L) }

        // Six taps and then a long press at 3_000 fall one short of the seven needed, so neither
        // the build info nor developer mode changes.
        taps(6, 0)
        viewModel.onCrystalPressed(1, true, 3_000)
        assertFalse(viewModel.uiState.value.showBuildInfo)
        assertFalse(viewModel.uiState.value.isDeveloperModeEnabled)

        // A pause longer than the timeout starts the count again.
        taps(3, 10_000)
        // The three taps end at 11_000 and these begin at 13_000, so only these four count, which
        // is under seven.
        taps(4, 13_000)
        assertFalse(viewModel.uiState.value.showBuildInfo)

        taps(7, 20_000)
        assertTrue(viewModel.uiState.value.showBuildInfo)
        // After seven taps, a long press on crystal 0 instead of crystal 1 leaves developer mode
        // off.
        viewModel.onCrystalPressed(0, true, 23_500)
        assertFalse(viewModel.uiState.value.isDeveloperModeEnabled)

        // Seven taps from 30_000 end at 33_000, and the long press on crystal 1 comes 500 ms
        // later.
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
    fun anUnknownEnvironmentIsNotChosen() {
        load()
        viewModel.onDeveloperAction(DeveloperAction.SelectEnvironment("nowhere"), activity)
        // The unknown id leaves the environment manager on the local environment it started with.
        assertEquals("local", harness.app.environmentManager.getEnvironment().config.id)
    }

    @Test
    fun aStoredOverrideWinsAndWithoutOneTheRemoteValueStands() {
        // Subscriptions are on unless a developer switched them off here.
        assertTrue(flags.subscriptions.value)
        // Each write reaches the flag later, so the test waits for the value to flip both ways.
        viewModel.setFeatureFlag("SUBSCRIPTIONS", false)
        awaitUntil("the override") { !flags.subscriptions.value }
        viewModel.setFeatureFlag("SUBSCRIPTIONS", true)
        awaitUntil("the second override") { flags.subscriptions.value }

        // A flag with no local override key keeps its remote value.
        viewModel.setFeatureFlag("APP_CHECK_ENABLED", false)
        assertTrue(flags.appCheckEnabled.value)
    }

    @Test
    fun aVersionIsInstalledOnlyWithASession() {
        // Without signIn the install does nothing visible: after 200 ms of looper time there is no
        // patch job and no snackbar message.
        viewModel.onDeveloperAction(SettingsScreenEvent.InstallVersion("1.0.0"), activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue("no install without a session", patchJobs().isEmpty() && viewModel.snackbarMessage.value == null)

        harness.signIn()
        // After signing in, the same version is enqueued as a LegacyPatchJob.
        viewModel.onDeveloperAction(SettingsScreenEvent.InstallVersion("1.0.0"), activity)
        awaitUntil("the patch job") { patchJobs().isNotEmpty() }
    }
}

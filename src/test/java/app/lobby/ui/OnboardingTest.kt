package app.lobby.ui

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.app.NotificationCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import app.download.UpdateState
import app.language.DeveloperOptionsViewModel
import app.navhost.LocalNavController
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.ComposeScreen
import java.io.File

/**
 * The onboarding route against the stand-in CDN: the download prompt with its size, the download,
 * CRC check, unzip and install into the game folder, the "game ready" notification and the queue;
 * the low-disk and failed-update screens.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val harness = OnboardingHarness()

    @After fun close() = harness.close()

    private fun idleUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePromptShowsTheSizeAndPlayInstallsTheGameThenJoinsTheQueue() {
        harness.freeSpace(1L shl 32)
        harness.servers.setLoginQueue(3)
        runBlocking { harness.signIn() }
        val viewModel = harness.onboarding()
        val activity = Robolectric.buildActivity(OnboardingTestActivity::class.java).setup().get()
        activity.viewModels = { if (it == OnboardingViewModel::class.java) viewModel else DeveloperOptionsViewModel(harness.environmentManager) }
        activity.setContent {
            CompositionLocalProvider(LocalNavController provides rememberNavController()) { OnboardingScreen(onEvent = {}) }
        }

        ComposeScreen.waitFor(activity, 20_000) { "0 MB of game files will be downloaded." in it && "Play" in it }
        OnboardingTestActivity.click(activity, "Play")

        val queue = ComposeScreen.waitFor(activity, 30_000) { "You are in the queue" in it }
        assertTrue(queue.joinToString(), "3" in queue || "4" in queue)
        assertEquals("1.1.0\n", harness.game("/Content/version.txt").readText())
        assertTrue(harness.game("/Content/Data/autumn-event.dat").length() == 1800L)
        assertTrue(File(harness.paths.getInstalledManifestPath()).readText().contains("\"1.1.0\""))
        val ready = shadowOf(harness.notificationManager).allNotifications.map { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString() }
        assertTrue(ready.toString(), "Game ready" in ready)
    }

    @Test
    fun lowDiskSpaceShowsTheFreeSpaceAlertAndAFailedCheckLeavesForTheLobbysDialog() {
        harness.freeSpace(4096)
        runBlocking { harness.signIn() }
        val viewModel = harness.onboarding()
        OnboardingBindCoroutine(viewModel.viewModelScope, viewModel)()
        idleUntil { viewModel.onboardingStateFlow.value is ScreenState.DownloadPrompt }

        OnboardingActionHandler(viewModel, androidx.navigation.NavController(harness.context)).invoke(OnboardingAction.PressPlayButton)
        idleUntil { viewModel.onboardingStateFlow.value is ScreenState.Retry }
        val lowDisk = (viewModel.onboardingStateFlow.value as ScreenState.Retry).errorState
        assertTrue("$lowDisk", lowDisk is UpdateState.LongProgress)
        assertTrue(!harness.game("/Content/version.txt").exists())

        harness.servers.stop()
        viewModel.onUserClickRetry()
        idleUntil { viewModel.loadingStateAlias.value }
        assertTrue(harness.gameDataManager.stateFlowSource.value is UpdateState.CheckingForUpdateFailed)
    }
}

package app.lobby.ui

import androidx.core.app.NotificationCompat
import androidx.lifecycle.viewModelScope
import app.download.UpdateState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.ComposeScreen
import java.io.File

/**
 * The onboarding route against the stand-in CDN: the download prompt with its size, the download,
 * CRC check, unzip and install into the game folder, the "game ready" notification and the queue;
 * the low-disk and lost-connection alerts.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val harness = OnboardingHarness()

    @After fun close() = harness.close()

    private fun idleUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: ${harness.gameDataManager.stateFlowSource.value}" }
            ComposeScreen.advance(20)
            Thread.sleep(20)
        }
    }

    @Test
    fun thePromptShowsTheSizeAndPlayInstallsTheGameThenJoinsTheQueue() {
        harness.freeSpace(1L shl 32)
        harness.servers.setLoginQueue(3)
        runBlocking { harness.signIn() }
        val viewModel = harness.onboarding()
        OnboardingBindCoroutine(viewModel.viewModelScope, viewModel)()
        idleUntil { viewModel.onboardingStateFlow.value is ScreenState.DownloadPrompt }
        assertEquals(ScreenState.DownloadPrompt(0, false), viewModel.onboardingStateFlow.value)

        OnboardingActionHandler(viewModel, androidx.navigation.NavController(harness.context)).invoke(OnboardingAction.PressPlayButton)
        idleUntil(60_000) { viewModel.onboardingStateFlow.value is ScreenState.Queuing }

        assertEquals("1.1.0\n", harness.game("/Content/version.txt").readText())
        assertEquals(1800L, harness.game("/Content/Data/autumn-event.dat").length())
        assertTrue(File(harness.paths.getInstalledManifestPath()).readText().contains("\"1.1.0\""))
        val titles = shadowOf(harness.notificationManager).allNotifications.map { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString() }
        assertTrue(titles.toString(), "Game ready" in titles)
    }

    @Test
    fun lowDiskSpaceAndALostConnectionShowTheirAlertsOnTheRetryRoute() {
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
        idleUntil { (viewModel.onboardingStateFlow.value as? ScreenState.Retry)?.errorState is UpdateState.CheckingForUpdateFailed }
        assertFalse(viewModel.loadingStateAlias.value)
    }
}

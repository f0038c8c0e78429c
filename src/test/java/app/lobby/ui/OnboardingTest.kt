/*
 * Drives OnboardingViewModel from the ProgramGraph through OnboardingHarness and polls its state
 * flow while advancing ComposeScreen's clock. The view model is bound first and waits for the
 * download prompt. Play is then pressed with a single block of free disk space, and the view model
 * must reach Retry with a LongProgress error and no game files. The servers are then stopped, and
 * a retry must fail its update check and clear the loading flag.
 */
package app.lobby.ui

import androidx.lifecycle.viewModelScope
import app.download.UpdateState
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.ComposeScreen

/**
 * The onboarding route's alerts, its view model from the program's graph against the stand-in CDN:
 * low disk space and a lost connection. Its download, install and queue run from the start in
 * PlayFromStartTest.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val harness = OnboardingHarness()

    @After fun close() = harness.close()

    /**
     * Each round advances ComposeScreen by 20 ms and sleeps 20 ms of real time so background IO
     * can progress; on timeout the message shows the game data manager's state.
     */
    private fun idleUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: ${harness.gameDataManager.stateFlowSource.value}" }
            ComposeScreen.advance(20)
            Thread.sleep(20)
        }
    }

    @Test
    fun lowDiskSpaceAndALostConnectionShowTheirAlertsOnTheRetryRoute() {
        // 4096 bytes is one 4096-byte block in the harness's disk stats.
        harness.freeSpace(4096)
        harness.program.signIn()
        val viewModel = harness.program.viewModels.onboardingProvider.get() as OnboardingViewModel
        // Binds the view model in its own viewModelScope, then waits for DownloadPrompt before
        // Play is pressed.
        OnboardingBindCoroutine(viewModel.viewModelScope, viewModel)()
        idleUntil { viewModel.onboardingStateFlow.value is ScreenState.DownloadPrompt }

        // The press goes through the action handler, as the screen sends it, with a NavController
        // built on the app context.
        OnboardingActionHandler(viewModel, androidx.navigation.NavController(harness.program.app)).invoke(OnboardingAction.PressPlayButton)
        idleUntil { viewModel.onboardingStateFlow.value is ScreenState.Retry }
        val lowDisk = (viewModel.onboardingStateFlow.value as ScreenState.Retry).errorState
        assertTrue("$lowDisk", lowDisk is UpdateState.LongProgress)
        // Nothing was installed after the disk space failure.
        assertTrue(!harness.game("/Content/version.txt").exists())

        // With the servers down, the retry's update check cannot reach them.
        harness.program.servers.stop()
        viewModel.onUserClickRetry()
        idleUntil { (viewModel.onboardingStateFlow.value as? ScreenState.Retry)?.errorState is UpdateState.CheckingForUpdateFailed }
        // The loading flag is expected to be cleared once the check has failed.
        assertFalse(viewModel.loadingStateAlias.value)
    }
}

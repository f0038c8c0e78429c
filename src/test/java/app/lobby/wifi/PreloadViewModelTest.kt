/*
 * Checks PreloadViewModel from the ProgramGraph through OnboardingHarness. With the remote update
 * flag on, onInitialize alone is expected to leave preload off in this environment. onRefresh then
 * downloads the game until the state reaches GameUpdatedAndReadyToPlay. Polling idles the main
 * looper and sleeps 20 ms at a time, for up to 30 seconds.
 */
package app.lobby.wifi

import android.os.Looper
import app.download.UpdateState
import app.lobby.ui.OnboardingHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The first start's preload: the remote flag turns it on, but only the production environment
 * preloads by itself; the rider's own request preloads from the stand-in CDN, once.
 */
@RunWith(RobolectricTestRunner::class)
class PreloadViewModelTest {
    private val harness = OnboardingHarness()

    @After fun close() = harness.close()

    @Test
    fun theFlagAloneDoesNotPreloadOffProductionButTheRidersRequestDoes() {
        // 1 shl 32 is 4,294,967,296 bytes, which freeSpace registers as 1,048,576 blocks of 4096,
        // so disk space does not block the download.
        harness.freeSpace(1L shl 32)
        val preload = harness.program.viewModels.preloadProvider.get() as PreloadViewModel
        // A precondition: the flag is on, so the lack of a preload below comes from the
        // environment and not the flag.
        assertTrue(harness.program.graph.remoteConfiguration.get().updateFlow.value)

        preload.onInitialize()
        // Runs the work that onInitialize posted to the main thread before the flows are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(preload.preloadEnabled.value)
        assertFalse(preload.downloadStarted.value)
        // The state is still Default, so no download began.
        assertEquals(UpdateState.Default, preload.gameState.value)

        preload.onRefresh()
        val end = System.currentTimeMillis() + 30_000
        while (preload.gameState.value != UpdateState.GameUpdatedAndReadyToPlay) {
            // On timeout the message shows the last state reached.
            check(System.currentTimeMillis() < end) { "no preload: ${preload.gameState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(preload.downloadStarted.value)
        assertTrue(harness.gameDataManager.preloaded)
        // The version file holds what the server served, including the trailing newline.
        assertEquals("1.1.0\n", harness.game("/Content/version.txt").readText())
    }
}

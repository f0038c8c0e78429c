package app.crisis

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Crisis and maintenance codes: 210 (app update) and 310 (game update) only with the critical
 * flag, other codes from the message arrays, some of which keep the player out of the game.
 */
@RunWith(RobolectricTestRunner::class)
class CrisisMessageProviderTest {
    private val provider = CrisisMessageProvider(RuntimeEnvironment.getApplication().resources)

    @Test
    fun codesMapToMessagesThatBlockOrAllowPlay() {
        assertEquals(CrisisViewModel.CrisisMessage("Update required", "A new version of the app is available. Please update to keep playing.", false),
            provider.loadCrisisMessage(210, hasCriticalGameProblem = true))
        assertNull(provider.loadCrisisMessage(1, hasCriticalGameProblem = true))
        assertEquals(true, provider.loadCrisisMessage(1, hasCriticalGameProblem = false)?.canEnterGame)
        assertEquals(CrisisViewModel.CrisisMessage("Maintenance", "The game is closed for maintenance.", false),
            provider.loadCrisisMessage(2, hasCriticalGameProblem = false))
        assertNull(provider.loadCrisisMessage(99, hasCriticalGameProblem = false))
    }
}

package lobby.settings.ui

import android.app.Activity
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import app.download.UpdateState
import com.quadavex.ssom.lobby.LobbyActivity
import com.quadavex.ssom.lobby.LobbyStart
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.standin.StandInServer
import com.quadavex.ssom.standin.billing.PlayBillingStandIn
import com.quadavex.ssom.standin.billing.ShadowBillingClientBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.ComposeScreen
import kotlin.concurrent.thread

/**
 * The settings and developer tools from the program's start: the launcher logged in through its
 * welcome form, the settings opened from the lobby's rail, developer mode unlocked by pressing the
 * crystals (seven taps, then a long press on the mirrored one), then its tools on the real screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBillingClientBuilder::class])
class SettingsFromStartTest {
    private val server = StandInServer().start()
    private val start = LobbyStart(server)

    @After
    fun stop() {
        server.stop()
        PlayBillingStandIn.reset()
    }

    private fun waitFor(activity: Activity, condition: (List<String>) -> Boolean) = ComposeScreen.waitFor(activity, 10_000, condition)

    /** Logs in, opens the settings from the rail and presses the crystals, which come after the rail's "Settings". */
    private fun developerTools(): LobbyActivity = start.logIn().also { activity ->
        ComposeScreen.tap(activity, "Settings")
        waitFor(activity) { "Help and support" in it }
        repeat(SettingsScreenViewModel.CRYSTAL_PRESSES_TO_UNLOCK) { ComposeScreen.tapUnlabelled(activity, it % 2, after = "Settings") }
        ComposeScreen.tapUnlabelled(activity, 1, after = "Settings", long = true)
        waitFor(activity) { "Developer Tools" in it && it.any { t -> t.startsWith("Version ") } }
    }

    @Test
    fun aFeatureFlagClearingTheGameFilesAndTheEnvironmentTakeEffect() {
        start.app.gameData.publishState(UpdateState.GameUpdatedAndReadyToPlay)
        val activity = developerTools()

        ComposeScreen.tap(activity, "Show flags (20)")
        assertTrue(!activity.remoteConfiguration.dordeNix.value)
        ComposeScreen.tapUnlabelled(activity, 0, after = "Store debug tools")
        waitFor(activity) { activity.remoteConfiguration.dordeNix.value }

        // The ready game's files are deleted and the lobby's game data asks for the download again
        // (its Play button keeps the label "PLAY").
        ComposeScreen.tap(activity, "Clear game files")
        waitFor(activity) { start.app.gameData.stateFlowSource.value is UpdateState.Retry }

        // Last: the choice is shown and kept for the next start, then the test's network goes back to the stand-in.
        ComposeScreen.tap(activity, "Environment: local")
        waitFor(activity) { "stage" in it }
        ComposeScreen.tap(activity, "stage")
        waitFor(activity) { "Environment: stage" in it }
        val stored = start.app.getSharedPreferences("environment_preferences", Context.MODE_PRIVATE).getString("env", null)
        start.app.environmentManager.selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        assertEquals("stage", stored)
    }

    @Test
    fun theServersThemeIsChosenAndTheInGameStoreOpensOverTheLobbyAndCloses() {
        val activity = developerTools()
        ComposeScreen.tap(activity, ComposeScreen.texts(activity).first { it.startsWith("Theme: ") })
        waitFor(activity) { "SELECT THEME" in it && "Autumn" in it }
        ComposeScreen.tap(activity, "Reset to Default")
        waitFor(activity) { "Theme: Default" in it }
        ComposeScreen.tap(activity, "Theme: Default")
        waitFor(activity) { "SELECT THEME" in it }
        ComposeScreen.tap(activity, "Autumn")
        ComposeScreen.tap(activity, "OK")
        waitFor(activity) { "Theme: Autumn" in it }
        assertEquals("autumn", start.app.deviceInfo.environment.value.getId())

        ComposeScreen.tap(activity, "Open in-game store")
        waitFor(activity) { it.containsAll(listOf("Star Rider", "Star Coins", "Stable Care")) && it.any { t -> t.endsWith(" 9.99 EUR") } }
        ComposeScreen.tapUnlabelled(activity, -1)
        waitFor(activity) { "Star Coins" !in it && "Developer Tools" in it }
    }

    @Test
    fun aVersionIsInstalledByItsNumberTheStateIsRefreshedAndTheReviewPromptIsShownOverTheLobby() {
        val activity = developerTools()
        ComposeScreen.tap(activity, "Refresh state")
        waitFor(activity) { "Machine id: ${start.app.machineIdProvider.getMachineId()}" in it }

        // A known version becomes the patch job's; an unknown one is not on the CDN.
        ComposeScreen.type(activity, 0, "1.0.0")
        ComposeScreen.tap(activity, "Install")
        val work = start.app.workManager as WorkManagerImpl
        waitFor(activity) { work.getWorkInfosByTag("LegacyPatchJob").get().any { it.state == WorkInfo.State.ENQUEUED } }
        val job = work.getWorkInfosByTag("LegacyPatchJob").get().single { it.state == WorkInfo.State.ENQUEUED }
        var version: String? = null
        thread { version = work.workDatabase.workSpecDao().getWorkSpec(job.id.toString())!!.input.getString("manifest_version") }.join()
        assertEquals("1.0.0", version)
        ComposeScreen.type(activity, 0, "9.9.9")
        ComposeScreen.tap(activity, "Install")
        waitFor(activity) { "Failed to install version: HTTP 404" in it }

        ComposeScreen.tap(activity, "Trigger review prompt")
        waitFor(activity) { activity.getString(com.quadavex.ssom.R.string.reviewprompt_question_question).uppercase() in it }
    }
}

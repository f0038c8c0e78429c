package com.quadavex.ssom.game

import android.os.Looper
import android.os.VibratorManager
import android.view.View
import android.widget.EditText
import app.chat.ChatDialogFragment
import com.quadavex.ssom.R
import com.quadavex.ssom.login.LoginQueueForegroundService
import app.download.UpdateState
import app.ui.LoginQueueManager.QueueState
import com.quadavex.ssom.standin.engine.EngineStandIn
import com.quadavex.ssom.standin.engine.ShadowGameActivity
import com.quadavex.ssom.standin.engine.ShadowSSOClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.update.PlayButtonState
import ui.update.UpdateState as CrisisState

/**
 * Pressing Play as the program does it: the server's ready check, the login queue with its
 * position on the Play button, then the game activity starting the engine (its stand-in) with the
 * auth data, the server config and the queue token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlayTestApp::class, shadows = [ShadowSSOClient::class, ShadowGameActivity::class])
class PlayJobsTest {
    private val play = PlayHarness()

    @After fun stop() = play.close()

    @Test
    fun aSignedInPlayerWaitsInTheQueueWithItsPositionShownAndTheGameStartsWithTheQueueToken() = runBlocking {
        play.signIn()
        play.servers.setLoginQueue(2)
        play.gameDataManager.publishState(UpdateState.GameUpdatedAndReadyToPlay)
        val buttons = mutableListOf<PlayButtonState>()
        val watcher = launch { play.playButton.playButtonStateFlow.collect { buttons += it.playButtonState } }

        assertTrue(play.serverData.fetchNews().isReadyToPlay)
        play.loginQueue.startLoginQueueUpdates()

        val token = (play.loginQueue.stateFlow.value as QueueState.QueueTokenReceived).queueToken
        play.playButton.playButtonStateFlow.first { it.playButtonState is PlayButtonState.Enabled }
        watcher.cancel()
        assertEquals(listOf(2, 1), buttons.filterIsInstance<PlayButtonState.Queued>().map { it.position }.distinct().take(2))

        play.startGame(token)
        val engine = EngineStandIn.startArguments!!
        assertEquals(token, engine["loginQueueTokenJNI"])
        assertEquals(play.session.repository.getAccessToken(), engine["launcherAccessTokenJNI"])
        assertEquals(play.session.repository.credentialsFlow.first()!!.accountId!!.toInt(), engine["networkUserIdJNI"])
        assertEquals(play.serverData.getConfig()!!.metricsUrl.orEmpty(), engine["metricServerJNI"])
        assertFalse((engine["machineIdJNI"] as String).isEmpty())
    }

    @Test
    fun aMessageSentFromTheChatDialogReachesTheEngineAndShowsInTheChannel() = runBlocking {
        play.signIn()
        val activity = play.startGame("queue-token")

        EngineStandIn.callApp("openChat")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(SSOClientActivity.CHAT_DIALOG_TAG) as ChatDialogFragment
        assertTrue(EngineStandIn.chatCallbacksEnabled)
        dialog.requireView().findViewById<EditText>(R.id.editText)!!.setText("Meet at the stables")
        dialog.requireView().findViewById<View>(R.id.btnSendText)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Meet at the stables"), EngineStandIn.sentMessages)
        assertEquals(listOf("Meet at the stables"), dialog.messagesAdapterHolder.value.messages.map { it.message })
    }

    @Test
    fun maintenanceAndAGameServerUpdateShowOnThePlayButton() = runBlocking {
        play.signIn()
        play.gameDataManager.publishState(UpdateState.GameUpdatedAndReadyToPlay)

        play.servers.setMaintenance(2)
        play.serverData.getServerConfig()
        val maintenance = play.playButton.playButtonStateFlow.first().playButtonCrisisState
        assertTrue(maintenance is CrisisState.Checking)
        assertEquals("Maintenance", maintenance.state!!.title)

        play.servers.setMaintenance(null)
        play.serverData.getServerConfig()
        play.servers.setServerUpdating(play.serverData.fetchSession()!!.id, true)
        play.serverData.fetchSession()
        val update = play.playButton.playButtonStateFlow.first().playButtonCrisisState
        assertTrue(update is CrisisState.Checking)
        assertEquals("Game update in progress", update.state!!.title)
        assertFalse(play.serverData.fetchNews().isReadyToPlay)
    }

    @Test
    fun theGamesHapticsRunThroughTheApp() = runBlocking {
        play.signIn()
        val activity = play.startGame("queue-token")

        EngineStandIn.callApp("vibrate", SSOHapticTypes.HAPTIC_EVENT_LIGHT.hapticEventId)
        val vibrator = activity.getSystemService(VibratorManager::class.java)!!.defaultVibrator
        assertTrue(shadowOf(vibrator).isVibrating)
    }

    @Test
    fun theQueueNotificationShowsWhileWaitingAndGoesWhenThePlayerGetsIn() = runBlocking {
        play.signIn()
        play.servers.setLoginQueue(0)
        val service = Robolectric.buildService(LoginQueueForegroundService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("You joined the login queue", shadowOf(notification).contentTitle)

        play.loginQueue.startLoginQueueUpdates()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}

/*
 * Drives the game's jobs on the application's own graph. Each test starts servers from
 * StandInServer, points the app's local environment at them and signs in before the test body
 * runs. The game tests start SSOClientActivity through startGame, make EngineStandIn call into the
 * app, and check the result through Robolectric's shadows. The Play-button and queue tests build
 * their view models from ViewModelMapFactory over the same graph. Suspending calls go through
 * offMain, which keeps idling the main looper so that work the app posts there can finish.
 */
package com.quadavex.ssom.game

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.os.VibratorManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import app.chat.ChatDialogFragment
import app.di.ApplicationComponent
import app.di.SingletonComponent_Impl
import app.di.ViewModelMapFactory
import app.download.UpdateState
import app.ingameoverlay.ZenbeTor
import app.lobby.playbutton.PlayButtonViewModel
import com.quadavex.ssom.R
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.chatdialog.Channel
import com.quadavex.ssom.login.LoginQueueForegroundService
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.standin.StandInServer
import com.quadavex.ssom.standin.engine.EngineStandIn
import com.quadavex.ssom.standin.engine.ShadowGameActivity
import com.quadavex.ssom.standin.engine.ShadowSSOClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import java.time.Duration
import lobby.LobbyViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.ComposeScreen
import ui.update.UpdateState as CrisisState

/**
 * The game's jobs on the program's own graph (the application's ApplicationComponent), signed in
 * through the app's auth service on the stand-in servers: the game activity and the engine (its
 * stand-in), the Play button's crisis states, the login queue's notification. Pressing Play from
 * the lobby through the queue is PlayFromStartTest's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSSOClient::class, ShadowGameActivity::class])
class PlayJobsTest {
    /**
     * Kotlin runs property initializers and init blocks in their order in the class, so these
     * servers exist before init below reads their URLs.
     */
    private val servers = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication() as QuadaVexApplication
    private val graph = app.generatedComponent() as ApplicationComponent
    private val serverData = graph.serverDataRepository.get()

    init {
        // EngineStandIn is used through static calls by every test in this class, so it is reset
        // before any test touches it.
        EngineStandIn.reset()
        app.environmentManager.run {
            updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
            // The environment is switched before signing in below, so authentication goes to these
            // servers.
            selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        }
        servers.addAccount("ada@example.org", "saddle-up")
        // authenticateBasic suspends, so it runs through offMain, and every test starts already
        // signed in.
        offMain { app.authService.authenticateBasic("ada@example.org", "saddle-up") }
    }

    @After fun stop() = servers.stop()

    /** Starts the game activity on the navigator's launch intent, once the engine (its stand-in) has started. */
    private fun startGame(): SSOClientActivity {
        // getServerConfig suspends, and its `!!` fails the test if no config comes back; the
        // intent carries the credentials, the config, a fixed queue token and the access token.
        val launch = offMain {
            graph.navigator.get().getOpenGameIntent(
                app, app.authService.getCredentials(), serverData.getServerConfig()!!, "queue-token", app.authService.getAccessToken()!!,
            )
        }
        val activity = Robolectric.buildActivity(SSOClientActivity::class.java, launch).setup().get()
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, so at least five seconds,
        // until the engine has recorded its start arguments.
        repeat(500) {
            if (EngineStandIn.startArguments != null) return activity
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("The engine did not start")
    }

    @Test
    fun aMessageSentFromTheChatDialogReachesTheEngineAndShowsInTheChannel() {
        val activity = startGame()

        // The chat dialog is looked up under CHAT_DIALOG_TAG only after the main looper has run
        // the work this call leaves.
        EngineStandIn.callApp("openChat")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(SSOClientActivity.CHAT_DIALOG_TAG) as ChatDialogFragment
        assertTrue(EngineStandIn.chatCallbacksEnabled)
        dialog.requireView().findViewById<EditText>(R.id.editText)!!.setText("Meet at the stables")
        dialog.requireView().findViewById<View>(R.id.btnSendText)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Meet at the stables"), EngineStandIn.sentMessages)
        assertEquals(listOf("Meet at the stables"), dialog.messagesAdapterHolder.value.messages.map { it.message })

        // The friends' channel with no friend picked: nobody to send to, so the send button is off until the global channel is back.
        val send = dialog.requireView().findViewById<View>(R.id.btnSendText)!!
        val spinner = dialog.requireView().findViewById<Spinner>(R.id.spinner)!!
        // The selection is sent straight to the listener, with no view and with Channel's ordinal
        // as the position.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, Channel.FRIEND.ordinal, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(send.isEnabled)
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, Channel.GLOBAL.ordinal, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(send.isEnabled)
    }

    @Test
    fun maintenanceAndAGameServerUpdateShowOnThePlayButton() {
        // Published first, so the crisis state is read against a game that is ready to play.
        app.gameData.publishState(UpdateState.GameUpdatedAndReadyToPlay)
        val playButton = ViewModelMapFactory(graph, SingletonComponent_Impl(graph)).playButtonProvider.get() as PlayButtonViewModel

        servers.setMaintenance(2)
        // getServerConfig runs before the button's first state is taken, so the maintenance just
        // set on the servers has been loaded.
        val maintenance = offMain { serverData.getServerConfig(); playButton.playButtonStateFlow.first().playButtonCrisisState }
        assertTrue(maintenance is CrisisState.Checking)
        assertEquals("Maintenance", maintenance.state!!.title)

        // Maintenance is cleared and the config is fetched again, then the current session is
        // marked as updating and fetched again, so the second Checking state comes from the server
        // update alone.
        servers.setMaintenance(null)
        val update = offMain {
            serverData.getServerConfig()
            servers.setServerUpdating(serverData.fetchSession()!!.id, true)
            serverData.fetchSession()
            playButton.playButtonStateFlow.first().playButtonCrisisState
        }
        assertTrue(update is CrisisState.Checking)
        assertEquals("Game update in progress", update.state!!.title)
        // The news must also report that the game is not ready to play while the server updates.
        assertFalse(offMain { serverData.fetchNews().isReadyToPlay })
    }

    @Test
    fun theGamesHapticsRunThroughTheApp() {
        val activity = startGame()

        // The light haptic event is passed by its id, and the default vibrator of VibratorManager
        // must then be vibrating.
        EngineStandIn.callApp("vibrate", SSOHapticTypes.HAPTIC_EVENT_LIGHT.hapticEventId)
        val vibrator = activity.getSystemService(VibratorManager::class.java)!!.defaultVibrator
        assertTrue(shadowOf(vibrator).isVibrating)
    }

    @Test
    fun aScreenshotIsSavedToThePicturesAndOfferedForSharing() {
        val activity = startGame()
        EngineStandIn.callApp("shareScreenshot")
        shadowOf(Looper.getMainLooper()).idle()

        val pictures = shadowOf(app.contentResolver)
        // single() fails unless exactly one image row is inserted; its display name must match
        // IMG_, then digits, then .jpg.
        val saved = pictures.insertStatements.single()
        assertTrue(saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("IMG_\\d+\\.jpg")))
        // Exactly one update must follow, clearing the pending mark by setting IS_PENDING to 0.
        val released = pictures.updateStatements.single()
        assertEquals(0, released.contentValues.getAsInteger(MediaStore.Images.Media.IS_PENDING))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The chooser wraps a share intent whose stream is the same uri that was updated, and the
        // engine is told once that the capture has completed.
        assertEquals(released.uri, share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals(1, EngineStandIn.capturesCompleted)
    }

    @Test
    fun theGamesStoreOpensOverTheGame() {
        val activity = startGame()

        EngineStandIn.callApp("openStore")
        // Waits up to ten seconds for both store texts, then checks that the fragment under its
        // tag is a ZenbeTor.
        ComposeScreen.waitFor(activity, 10_000) { it.containsAll(listOf("Star Coins", "Stable Care")) }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("global_store_dialog") is ZenbeTor)
    }

    @Test
    fun theQueueNotificationShowsWhileWaitingAndGoesWhenThePlayerGetsIn() {
        // With a login queue set on the servers, playPressed waits in it; because it runs on the
        // main dispatcher, it only moves while the looper is idled.
        servers.setLoginQueue(2)
        val lobby = ViewModelMapFactory(graph, SingletonComponent_Impl(graph)).lobbyViewModelProvider.get() as LobbyViewModel
        val play = CoroutineScope(Dispatchers.Main).async { lobby.playPressed() }
        val looper = shadowOf(Looper.getMainLooper())
        // Robolectric only records the service the program starts: it is run here as the system would run it.
        var started: Intent? = null
        // Polls up to 500 times for the next started service, idling the looper each round so that
        // playPressed can get as far as starting it.
        repeat(500) { if (started == null) { looper.idle(); Thread.sleep(10); started = shadowOf(app).nextStartedService } }
        assertEquals(LoginQueueForegroundService::class.java.name, started!!.component!!.className)
        // Created and given a single start command (flags 0, start id 1) with the recorded intent,
        // so that the notification is posted.
        val service = Robolectric.buildService(LoginQueueForegroundService::class.java, started).create().startCommand(0, 1).get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = shadowOf(notifications.allNotifications.single())
        assertEquals("You joined the login queue" to "We will let you know when it is your turn.", shown.contentTitle to shown.contentText)

        // Idles the looper in 100 ms steps, for up to 500 rounds, while playPressed is still
        // active, so the queue can move.
        repeat(500) { if (play.isActive) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(10) } }
        // playPressed must end with a non-null result; the looper is idled once more so that the
        // service's stop has run before it is checked.
        assertTrue(runBlocking { play.await() } != null)
        looper.idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}

/** Runs [block] [on] another thread (or queued on the main one) while the main looper runs (the app's App Check step waits on it). */
internal fun <T> offMain(on: CoroutineContext = Dispatchers.IO, block: suspend () -> T): T {
    // The block runs in a scope of its own on [on]: with the default IO it runs on a worker
    // thread, and with Dispatchers.Main it is queued and runs only when the loop below idles the
    // looper.
    val job = CoroutineScope(on).async { block() }
    // There is no time limit: this loops until the job ends, idling the main looper every 10 ms.
    while (job.isActive) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // The job has ended, so await returns at once with the block's value or rethrows whatever the
    // block threw.
    return runBlocking { job.await() }
}

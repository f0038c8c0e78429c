package com.quadavex.ssom.lobby

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import app.di.ApplicationComponent
import app.download.UpdateState
import app.ui.LoginQueueManager
import com.quadavex.ssom.R
import com.quadavex.ssom.game.SSOClientActivity
import com.quadavex.ssom.standin.StandInServer
import com.quadavex.ssom.standin.engine.EngineStandIn
import com.quadavex.ssom.standin.engine.ShadowGameActivity
import com.quadavex.ssom.standin.engine.ShadowSSOClient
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import patcher.PatcherPathsImpl
import java.io.File
import testutil.ComposeScreen

/**
 * Play from the launcher's start, as a new user does it: log in, press Play on the lobby, wait in
 * the login queue, then the game activity starts the engine (its stand-in) with the queue token.
 * The game data is ready as the onboarding's download leaves it (its state published on the
 * program's GameDataManager).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSSOClient::class, ShadowGameActivity::class])
class PlayFromStartTest {
    private val server = StandInServer().start()
    private val start = LobbyStart(server)

    @After
    fun stop() = server.stop()

    private fun loggedInWithTheGameReady(): LobbyActivity {
        EngineStandIn.reset()
        val activity = start.logIn()
        start.app.gameData.publishState(UpdateState.GameUpdatedAndReadyToPlay)
        ComposeScreen.waitFor(activity, 10_000) { "PLAY" in it }
        return activity
    }

    @Test
    fun playWaitsInTheQueueWithThePositionOnTheButtonThenStartsTheGameWithTheQueueToken() {
        server.setLoginQueue(2)
        val activity = loggedInWithTheGameReady()
        ComposeScreen.tap(activity, "PLAY")
        ComposeScreen.waitFor(activity, 10_000) { "Your position: 1" in it }

        val launch = awaitGameLaunch(activity)
        assertTrue(activity.isFinishing)
        val token = launch.getStringExtra(SSOClientActivity.EXTRA_LOGIN_QUEUE_TOKEN)!!

        Robolectric.buildActivity(SSOClientActivity::class.java, launch).setup()
        for (i in 0 until 500) {
            if (EngineStandIn.startArguments != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(token, EngineStandIn.startArguments!!["loginQueueTokenJNI"])
        assertEquals(start.app.authService.getAccessToken(), EngineStandIn.startArguments!!["launcherAccessTokenJNI"])
    }

    @Test
    fun aRefusedQueueJoinLeavesPlayReadyForAnotherTry() {
        val activity = loggedInWithTheGameReady()
        server.closeLoginQueue()
        ComposeScreen.tap(activity, "PLAY")
        val queue = (start.app.generatedComponent() as ApplicationComponent).loginQueueManager.get()
        ComposeScreen.waitFor(activity, 10_000) { queue.stateFlow.value is LoginQueueManager.QueueState.QueueError }
        ComposeScreen.waitFor(activity, 10_000) { "PLAY" in it && "Your position: 1" !in it }
        assertNull(gameLaunch(activity))
    }

    @Test
    fun theStatusPollFailuresOfAnEarlierWaitDoNotEndTheNextOne() {
        server.setLoginQueue(1)
        server.failLoginQueuePolls(5)
        val first = loggedInWithTheGameReady()
        ComposeScreen.tap(first, "PLAY")
        awaitGameLaunch(first)
        first.windowManager.removeViewImmediate(first.window.decorView)

        // Back from the game, the onboarding's Play waits in the queue again: five more failures are
        // still under that wait's limit of ten, and the lobby follows.
        val activity = start.launch()
        val play = activity.getString(R.string.play_button_state_play)
        ComposeScreen.waitFor(activity, 10_000) { play in it }
        server.failLoginQueuePolls(5)
        ComposeScreen.tap(activity, play)
        ComposeScreen.waitFor(activity, 60_000) { "PLAY" in it }
    }

    @Test
    fun anUpdateRequiredAnswerShowsItsDialogInsteadOfTheGame() {
        val activity = loggedInWithTheGameReady()
        server.requireLauncherVersion("999.0.0")
        ComposeScreen.tap(activity, "PLAY")
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.server_statuses_app_update_description) in it }
        assertNull(gameLaunch(activity))
        assertFalse(activity.isFinishing)
    }
}

/**
 * The way to a ready game, from the start: a second start with the saved session shows the
 * onboarding, whose download puts the stand-in CDN's files in the game folder, then the lobby,
 * whose Play starts the game. Its own class, so its own JVM: the app's WorkManager (built once
 * through AppInitializer, a static) would otherwise stay bound to an earlier test's application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSSOClient::class, ShadowGameActivity::class])
class OnboardingFromStartTest {
    private val server = StandInServer().start()
    private val start = LobbyStart(server)

    @After
    fun stop() = server.stop()

    @Test
    fun aSecondStartShowsTheOnboardingWhoseDownloadInstallsTheGameThenTheLobbysPlayStartsIt() {
        EngineStandIn.reset()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 shl 20, 1 shl 20, 1 shl 20)
        // Robolectric's process name differs from the manifest's, so WorkManager would take this
        // for a secondary process and leave the patch job to JobScheduler, which never runs here.
        start.app.applicationInfo.processName = android.app.Application.getProcessName()
        start.logIn().run {
            finish()
            windowManager.removeViewImmediate(window.decorView)
        }
        // The device is on Wi-Fi now (at the first start it would preload the game): the system
        // tells the app's network monitor.
        val connectivity = start.app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        val activity = start.launch()
        ComposeScreen.waitFor(activity, 20_000) { activity.getString(R.string.download_files_description, 0) in it }
        ComposeScreen.tap(activity, ComposeScreen.texts(activity).first { it.equals("Play", ignoreCase = true) })

        ComposeScreen.waitFor(activity, 600_000) { "Welcome, Ada Spirit!" in it && "PLAY" in it }
        assertEquals("1.1.0\n", File(PatcherPathsImpl(activity).getDownloadPath("/Content/version.txt")!!).readText())
        ComposeScreen.tap(activity, "PLAY")
        assertTrue(awaitGameLaunch(activity).hasExtra(SSOClientActivity.EXTRA_LOGIN_QUEUE_TOKEN))
    }
}

/** The game's launch among the activities [activity] started (the others: the notifications permission). */
internal fun gameLaunch(activity: LobbyActivity): Intent? =
    generateSequence { shadowOf(activity).nextStartedActivity }
        .firstOrNull { it.component?.className == SSOClientActivity::class.java.name }

/** Lets time pass until the lobby starts the game; fails after a minute of real time (the queue's polls wait on it). */
internal fun awaitGameLaunch(activity: LobbyActivity): Intent {
    val deadline = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < deadline) {
        gameLaunch(activity)?.let { return it }
        ComposeScreen.advance(100)
        Thread.sleep(20)
    }
    throw AssertionError("The game was not started")
}

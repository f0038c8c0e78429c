package com.quadavex.ssom.lobby

import android.content.Intent
import android.os.Looper
import app.download.UpdateState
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

    /** The game's launch among the activities [activity] started (the others: the notifications permission). */
    private fun gameLaunch(activity: LobbyActivity): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className == SSOClientActivity::class.java.name }

    @Test
    fun playWaitsInTheQueueWithThePositionOnTheButtonThenStartsTheGameWithTheQueueToken() {
        server.setLoginQueue(2)
        val activity = loggedInWithTheGameReady()
        ComposeScreen.tap(activity, "PLAY")
        ComposeScreen.waitFor(activity, 10_000) { "Your position: 1" in it }

        var launch = gameLaunch(activity)
        for (i in 0 until 300) {
            if (launch != null) break
            ComposeScreen.advance(100)
            Thread.sleep(20)
            launch = gameLaunch(activity)
        }
        assertTrue(activity.isFinishing)
        val token = launch!!.getStringExtra(SSOClientActivity.EXTRA_LOGIN_QUEUE_TOKEN)!!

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
    fun anUpdateRequiredAnswerShowsItsDialogInsteadOfTheGame() {
        val activity = loggedInWithTheGameReady()
        server.requireLauncherVersion("999.0.0")
        ComposeScreen.tap(activity, "PLAY")
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.server_statuses_app_update_description) in it }
        assertNull(gameLaunch(activity))
        assertFalse(activity.isFinishing)
    }
}

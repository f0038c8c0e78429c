package com.quadavex.ssom.lobby

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import app.di.ApplicationComponent
import app.download.UpdateState
import app.newsdata.NewsCacheKeys
import com.google.firebase.messaging.RemoteMessage
import com.quadavex.ssom.R
import com.quadavex.ssom.firebase.AppFirebaseMessagingService
import com.quadavex.ssom.permissions.PermissionRationaleDialog
import com.quadavex.ssom.standin.StandInServer
import kotlinx.coroutines.flow.first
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

/**
 * The crisis message's jobs from the launcher's start, as a new user meets them: a crisis message as the
 * lobby's dialog, from the line under Play or when Play finds the game server updating (the review prompt:
 * [ReviewFromStartTest]; the notification permission and a push: [PushFromStartTest]).
 */
@RunWith(RobolectricTestRunner::class)
class NotifyFromStartTest {
    private val server = StandInServer().start()
    private val start = LobbyStart(server)
    private val app = start.app

    @After
    fun stop() = server.stop()

    @Test
    fun theGameServersUpdateShowsItsCrisisMessageFromTheLineUnderPlayAndOnPlay() {
        server.setServerUpdating(1, true)
        val activity = start.logIn()
        app.gameData.publishState(UpdateState.GameUpdatedAndReadyToPlay)
        val title = activity.getString(R.string.server_status_alert_wednesdayUpdate_title)
        val description = activity.getString(R.string.server_status_alert_wednesdayUpdate_description)
        val ok = activity.getString(R.string.general_ok)
        // The line under Play names the crisis; a tap on it shows the whole message.
        ComposeScreen.waitFor(activity, 10_000) { "PLAY" in it && title in it && description !in it }
        ComposeScreen.tap(activity, title)
        ComposeScreen.waitFor(activity, 10_000) { title.uppercase() in it && description in it }
        ComposeScreen.tap(activity, ok, nth = ComposeScreen.texts(activity).count { it == ok } - 1)
        ComposeScreen.waitFor(activity, 10_000) { description !in it }
        ComposeScreen.tap(activity, "PLAY")
        ComposeScreen.waitFor(activity, 10_000) { title.uppercase() in it && description in it }
    }
}

/**
 * The review prompt the lobby queues at the start after a player's fifth game. Its own class, so
 * its own JVM: the JVM runs warm after it, and a later LobbyStart.logIn typed before the welcome
 * screen's "Log in" (debounced for 300 ms of real time) had opened the form.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewFromStartTest {
    private val server = StandInServer().start()
    private val start = LobbyStart(server)
    private val app = start.app

    @After
    fun stop() = server.stop()

    /** The space, in dp, from the foot of the text showing [label] to the foot of its window. */
    private fun spaceBelow(label: String): Float {
        fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val (root, node) = WindowManagerGlobal.getInstance().windowViews.flatMap { roots(it) }.firstNotNullOf { root ->
            all(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
            }?.let { root to it }
        }
        return (root.view.rootView.height - node.boundsInRoot.bottom) / root.view.resources.displayMetrics.density
    }

    @Test
    fun afterTheFifthGameAnAdultIsAskedForAReviewAtTheNextStartAndTheirFeedbackReachesTheServer() {
        // Four games played before this one. Stored before the lobby runs: a blocking write on the
        // main thread would wait behind the edits the screens' coroutines queue (DataStore runs an
        // edit's transform in its caller's context, here the blocked main thread).
        val component = app.generatedComponent() as ApplicationComponent
        component.getUserPreferences().setSessionCount(4)
        val first = start.logIn()
        // Play counts the game with such a write too: the home's news and trailer are cached first.
        val cached = listOf(NewsCacheKeys.newsItemCacheKey.key, NewsCacheKeys.trailerCacheKey.key)
        ComposeScreen.waitFor(first, 10_000) { runBlocking { component.preferencesDataStore.get().data.first() }.asMap().keys.containsAll(cached) }
        app.gameData.publishState(UpdateState.GameUpdatedAndReadyToPlay)
        ComposeScreen.waitFor(first, 10_000) { "PLAY" in it }
        ComposeScreen.tap(first, "PLAY")
        awaitGameLaunch(first)
        first.windowManager.removeViewImmediate(first.window.decorView)

        val activity = start.launch()
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.reviewprompt_question_question).uppercase() in it }
        // The question's card, with the graphic on top, is docked at the foot of the screen.
        assertTrue(spaceBelow(activity.getString(R.string.reviewprompt_question_button_no)) < 60)
        ComposeScreen.tap(activity, activity.getString(R.string.reviewprompt_question_button_no))
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.reviewprompt_feedback_title).uppercase() in it }
        ComposeScreen.type(activity, 0, "More horses, please")
        ComposeScreen.tap(activity, activity.getString(R.string.reviewprompt_feedback_button_send))
        repeat(200) { if (server.state.feedback.isEmpty()) Thread.sleep(25) }
        assertEquals("More horses, please", server.state.feedback.single()["feedback"])
    }
}

/**
 * Push from the start: the device's token registered at the login, the notification permission the
 * lobby asks for after it, and a push shown while the lobby is on screen. Its own class, so its own JVM: the start-up initializers run once per JVM
 * (androidx.startup's AppInitializer is a static, bound to the first test's application).
 */
@RunWith(RobolectricTestRunner::class)
class PushFromStartTest {
    private val server = StandInServer().start()
    private val start = LobbyStart(server)
    private val app = start.app
    private val notifications = Manifest.permission.POST_NOTIFICATIONS

    @After
    fun stop() = server.stop()

    @Test
    fun theLoginRegistersTheDeviceForPushAndTheLobbyAsksForNotificationsThenAPushIsShownWhileItIsOnScreen() {
        // Android runs the manifest's start-up initializers when the process starts, Robolectric
        // does not: without them the process lifecycle never sees the lobby in the foreground.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // FCM hands out the device's token before anyone has logged in: kept until the login.
        val push = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        push.onNewToken("fcm-token-1")
        repeat(200) { if (app.appPreferences.firebaseFcmToken.isEmpty()) Thread.sleep(25) }
        // Denied once before: the rationale comes first.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(notifications, true)
        val activity = start.logIn()
        val devices = server.state.accounts.single().devices
        repeat(200) { if ("fcm-token-1" !in devices) Thread.sleep(25) }
        assertTrue("fcm-token-1" in devices)

        val rationale = activity.supportFragmentManager.findFragmentByTag("DIALOG_$notifications") as PermissionRationaleDialog
        rationale.requireView().findViewById<View>(R.id.btn_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(notifications), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(notifications)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        push.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "Stable news") }))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Stable news", posted.extras.getString(Notification.EXTRA_TITLE))
    }
}

package com.quadavex.ssom.firebase

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.RemoteMessage
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.standin.StandInServer
import com.quadavex.ssom.game.offMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push: a new FCM token reaching the app's messaging service is registered with the stand-in's
 * device endpoint for the signed-in player, through the FcmDeviceRegistrar the application's graph
 * (app/di ServiceInjector) injects the service with.
 */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {
    private val servers = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication() as QuadaVexApplication

    init {
        app.environmentManager.run {
            updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
            selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        }
    }

    @After fun stop() = servers.stop()

    @Test
    fun aRefreshedTokenIsRegisteredForTheSignedInPlayer() {
        val id = servers.addAccount("ada@example.org", "saddle-up")
        offMain { app.authService.authenticateBasic("ada@example.org", "saddle-up") }
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()

        service.onNewToken("fcm-token-1")

        val devices = servers.state.accounts.first { it.id == id }.devices
        repeat(200) { if ("fcm-token-1" !in devices) Thread.sleep(25) }
        assertEquals("example-mobile-app", devices["fcm-token-1"]?.get("device_token_project"))
    }
}

/**
 * Push messages shown in the foreground, on the program's application. Robolectric runs none of the
 * manifest's start-up initializers (androidx.startup), so ProcessLifecycleOwner never tracks an
 * activity and stays INITIALIZED: the test moves it between the foreground and the background
 * itself, never back to INITIALIZED (its old attempt to restore that state sent Sentry's observer on
 * it through ON_DESTROY, which it could not come up from: "no event up from DESTROYED").
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aMessageIsShownOnlyInTheForegroundOnceNotificationsAreAllowed() {
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Stable news")
            putString("gcm.n.body", "A foal was born")
        })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // The process comes to the foreground.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.STARTED
        service.onMessageReceived(message)
        assertTrue(notifications.allNotifications.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message)
        // In the background (no activity started) a message is dropped.
        process.currentState = Lifecycle.State.CREATED
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "Later news") }))
        assertEquals("Stable news", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
    }
}

package com.quadavex.ssom.firebase

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.data.prefs.UserPreferences
import app.remoteconfig.ConfigState
import app.remoteconfig.FcmDeviceRegistrar
import app.remoteconfig.FirebaseTokenProvider
import app.remoteconfig.RemoteConfigFlags
import app.session.BuildDetailsProvider
import app.session.ServiceLocator
import app.ui.TestSession
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.quadavex.ssom.notifications.NotifyTestApp
import com.quadavex.ssom.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push: a new FCM token reaching the app's messaging service is registered with the stand-in's
 * device endpoint for the signed-in player, through the FcmDeviceRegistrar the service is injected with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NotifyTestApp::class)
class PushRegistrationTest {
    private val session = TestSession()
    private val servers = StandInServer().start()
    private val app = session.context as NotifyTestApp

    init {
        session.environmentManager.updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
        if (FirebaseApp.getApps(app).isEmpty()) {
            val discovery = ComponentName(app, "com.google.firebase.components.ComponentDiscoveryService")
            val service = app.packageManager.getServiceInfo(discovery, PackageManager.GET_META_DATA)
            service.metaData = (service.metaData ?: Bundle()).apply {
                for (registrar in REGISTRARS) putString("com.google.firebase.components:$registrar", "com.google.firebase.components.ComponentRegistrar")
            }
            shadowOf(app.packageManager).addOrUpdateService(service)
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("standin").setApiKey("key").build())
        }
        app.registrar = FcmDeviceRegistrar(
            FirebaseMessaging.getInstance(), session.environmentManager, ServiceLocator(app), BuildDetailsProvider(app), UserPreferences(session.dataStore),
            session.repository, FirebaseTokenProvider(FirebaseAppCheck.getInstance(), PlayIntegrityAppCheckProviderFactory.getInstance()),
            RemoteConfigFlags(session.dataStore, ConfigState()),
        )
    }

    @After fun stop() {
        FirebaseApp.clearInstancesForTest()
        servers.stop()
        session.close()
    }

    @Test
    fun aRefreshedTokenIsRegisteredForTheSignedInPlayer() {
        val id = servers.addAccount("ada@example.org", "saddle-up")
        runBlocking { session.repository.authenticateBasic("ada@example.org", "saddle-up") }
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()

        service.onNewToken("fcm-token-1")

        val devices = servers.state.accounts.first { it.id == id }.devices
        repeat(200) { if (devices.isEmpty()) Thread.sleep(25) }
        assertEquals("example-mobile-app", devices["fcm-token-1"]?.get("device_token_project"))
    }

    @Test
    fun aMessageIsShownOnlyInTheForegroundOnceNotificationsAreAllowed() {
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Stable news")
            putString("gcm.n.body", "A foal was born")
        })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // The process comes to the foreground (Robolectric runs no start-up initializer to track it).
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val before = process.currentState
        process.currentState = Lifecycle.State.STARTED
        try {
            service.onMessageReceived(message)
            assertTrue(notifications.allNotifications.isEmpty())

            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            service.onMessageReceived(message)
            assertEquals("Stable news", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
        } finally {
            process.currentState = before
        }
    }

    private companion object {
        val REGISTRARS = listOf(
            "com.google.firebase.datatransport.TransportRegistrar", "com.google.firebase.installations.FirebaseInstallationsRegistrar",
            "com.google.firebase.messaging.FirebaseMessagingRegistrar",
        )
    }
}

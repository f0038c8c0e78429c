package com.quadavex.ssom.notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.lobby.LobbyActivity
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Scheduled local notifications: the boot receiver fetches the schedule from the stand-in's config
 * host and sets the alarm; the alarm's receiver posts the notification that opens the lobby and
 * schedules the next one. The receivers are injected from the application's graph (app/di).
 */
@RunWith(RobolectricTestRunner::class)
class LocalNotificationsTest {
    private val servers = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication() as QuadaVexApplication
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    init {
        app.environmentManager.run {
            updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
            selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        }
    }

    @After fun stop() = servers.stop()

    private fun <T> awaitValue(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun bootSchedulesTheNextNotificationAndTheAlarmPostsItOpeningTheLobby() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarm = awaitValue { alarms.scheduledAlarms.firstOrNull() }
        assertTrue(alarm.triggerAtMs > System.currentTimeMillis())

        alarms.fireAlarm(alarm)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val posted = awaitValue { notifications.allNotifications.firstOrNull() }

        assertEquals("Your horses miss you", posted.extras.getString(Notification.EXTRA_TITLE))
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(LobbyActivity::class.java.name, app.packageManager.resolveActivity(opens, 0)?.activityInfo?.name)
        // The receiver schedules the next one again.
        awaitValue { alarms.scheduledAlarms.firstOrNull() }
    }
}

/*
 * Keeps a foreground notification up while the user waits in a login queue. onStartCommand creates
 * the notification channel and goes to the foreground with the joined message. The observers set
 * in onCreate swap the text as inQueueSignal changes and stop the service when passedQueueSignal
 * emits. Every notification uses one id, so each startForeground call replaces the shown one in
 * place.
 */
package com.quadavex.ssom.login

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.quadavex.ssom.R
import com.quadavex.ssom.common.navigation.Navigator
import javax.inject.Inject
import loginqueue.BaseService
import app.ui.LoginQueueStatus
import app.ui.UserDataRepository

class LoginQueueForegroundService : BaseService() {

    @Inject
    lateinit var queueMonitor: UserDataRepository

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var loginQueueStatus: LoginQueueStatus

    /**
     * Lazy so the system service is fetched on first use rather than at construction.
     */
    private val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onCreate() {
        super.onCreate()
        // Any emission ends the service, whatever its value: the notification is cancelled,
        // foreground state is dropped along with its notification, then the service stops itself.
        loginQueueStatus.passedQueueSignal.observe(this) {
            notificationManager.cancel(NOTIFICATION_ID)
            stopForeground(true)
            stopSelf()
        }

        loginQueueStatus.inQueueSignal.observe(this) {
            // true shows the in-queue text and false the joined text; both reuse NOTIFICATION_ID
            // and the lobby intent.
            if (it) {
                startForeground(
                    NOTIFICATION_ID,
                    buildNotification(
                        R.string.queue_generic_title,
                        R.string.queue_push_in_queue_single_pos,
                        navigator.getStartLobbyIntent(this)
                    )
                )
            } else {
                startForeground(
                    NOTIFICATION_ID,
                    buildNotification(
                        R.string.queue_push_joined_title,
                        R.string.queue_push_joined_message,
                        navigator.getStartLobbyIntent(this)
                    )
                )
            }
        }
    }

    private fun buildNotification(title: Int, message: Int, pendingIntent: Intent): Notification {
        // With the fixed request code, an intent equal to an earlier one yields the existing
        // PendingIntent rather than a new one; FLAG_IMMUTABLE keeps the receiver from altering the
        // launched intent.
        val contentIntent = PendingIntent.getActivity(
            this,
            requestCode,
            pendingIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(getString(title))
            .setContentText(getString(message))
            .setSmallIcon(R.drawable.ic_notification_logo2)
            .setColor(getColor(R.color.ss_main_pink))
            .setContentIntent(contentIntent)
            .build()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Create notification channel.
        val name = getString(R.string.login_queue_notification_default_channel_name)
        val descriptionText =
            getString(R.string.login_queue_notification_default_channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        // The channel must exist before startForeground below posts to it; creating it again on a
        // later start with the same id does not add a second channel.
        val mChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            name,
            importance
        ).apply {
            description = descriptionText
        }
        notificationManager.createNotificationChannel(mChannel)
        startForeground(
            NOTIFICATION_ID,
            buildNotification(
                R.string.queue_push_joined_title,
                R.string.queue_push_joined_message,
                navigator.getStartLobbyIntent(this)
            )
        )
        // The system will not recreate this service after killing it; it runs again only on a new
        // start.
        return START_NOT_STICKY
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "LOGIN_QUEUE"
        internal const val NOTIFICATION_ID = 75794
        private const val requestCode = 0
    }
}

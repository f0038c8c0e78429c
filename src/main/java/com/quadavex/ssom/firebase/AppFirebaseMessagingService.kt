/*
 * Shows incoming push messages as high-priority system notifications, but only while the app
 * process is at least STARTED. It also forwards each refreshed registration token to
 * AccountApi.register. Registration runs on a coroutine scope backed by a SupervisorJob and
 * Dispatchers.IO, so one failed registration does not cancel later ones. The scope is cancelled in
 * onDestroy, and its launched jobs are cancelled with it.
 */
package com.quadavex.ssom.firebase

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.RemoteMessage
import com.quadavex.ssom.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.session.AccountApi
import timber.log.Timber
import app.util.LogCategory
import app.util.logVerboseCategory

/**
 * Handles receiving FCM notifications and refreshing the current FCM registration token.
 */
@AndroidEntryPoint
class AppFirebaseMessagingService : Hilt_AppFirebaseMessagingService() {
    @Inject
    lateinit var firebaseProvider: AccountApi

    @Inject
    lateinit var notificationManager: NotificationManager

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages that arrive while the process lifecycle is below STARTED are dropped here, and
        // nothing is posted.
        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        val channelName = getString(R.string.fcm_notifications_channel_name)
        val channelDescription = getString(R.string.fcm_notifications_channel_description)
        val channelId = getString(R.string.fcm_notifications_channel_id)
        // Re-creating the channel on every message is allowed, because with an existing id Android
        // keeps one channel and only updates its name and description.
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = channelDescription

        notificationManager.createNotificationChannel(channel)

        // The permission check comes after channel creation, so the channel exists even when
        // posting is refused on API 33 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Notifications can only be displayed if POST_NOTIFICATIONS permission is granted
            val postNotificationsPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )
            if (postNotificationsPermission != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }

        val notification = remoteMessage.notification

        // Data-only messages carry no notification payload, so they produce no notification here.
        if (notification != null) {
            // This must use the same channel id as the channel created above, or the notification
            // has no channel to post to.
            val builder = NotificationCompat.Builder(this, getString(R.string.fcm_notifications_channel_id))
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setSmallIcon(R.drawable.ic_notification_logo2)
                .setColor(getColor(R.color.ss_main_pink))
                .setPriority(NotificationCompat.PRIORITY_HIGH)

            val notificationManager = NotificationManagerCompat.from(this)
            // With a fixed id, a second message replaces the first notification if it is still
            // shown, so notifications do not stack.
            val notificationId = 1001

            notificationManager.notify(notificationId, builder.build())
        }
    }

    override fun onNewToken(token: String) {
        Timber.logVerboseCategory(LogCategory.AUTH, "FCM - Refreshed token: $token")
        // The launch returns at once, so onNewToken does not wait for the registration to finish.
        scope.launch {
            firebaseProvider.register(token, null)
        }
    }

    override fun onDestroy() {
        // The scope is cancelled first, so registrations still in flight stop when the service is
        // destroyed.
        scope.cancel()
        super.onDestroy()
    }
}

/*
 * Turns the broadcast built by create into a visible notification. When both the title and message
 * extras are present, it makes sure the channel exists and then posts a high-importance,
 * auto-cancelling notification. The message is shown in expanded text, and tapping it opens the
 * activity that handles the lobby action. Rescheduling happens after every broadcast, even when
 * nothing is shown. super.onReceive must run first so the injected LocalNotifications is ready.
 */
package com.quadavex.ssom.notifications.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.quadavex.ssom.notifications.LocalNotifications
import com.quadavex.ssom.notifications.receiver.Hilt_ShowLocalNotificationReceiver
import com.quadavex.ssom.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ShowLocalNotificationReceiver : Hilt_ShowLocalNotificationReceiver() {
    companion object {
        const val requestCode = 0

        /**
         * The broadcast the alarm sends: the notification's title and message as the extras
         * onReceive reads.
         */
        fun create(context: Context, title: String, message: String): Intent =
            Intent(context, ShowLocalNotificationReceiver::class.java)
                .putExtra("title", title)
                .putExtra("message", message)
    }

    @Inject
    lateinit var localNotifications: LocalNotifications

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val title = intent.getStringExtra("title")
        val message = intent.getStringExtra("message")
        when {
            title != null && message != null -> {
                Timber.d("[Notifications] Showing notification: $title, $message")
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // This runs for every notification, and creating a channel whose id already exists
                // does not change its importance. So IMPORTANCE_HIGH only takes effect the first
                // time the channel is made.
                val notificationChannel = NotificationChannel(
                        context.getString(R.string.notification_channel_id),
                        context.getString(R.string.notification_channel_name),
                        NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.description = context.getString(R.string.notification_channel_description)
                notificationManager.createNotificationChannel(notificationChannel)

                val testManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The id comes from the title, so a second "Daily bonus" notification replaces the
                // first instead of stacking, and any two titles with the same hash do the same.
                val id = title.hashCode()
                // An implicit intent that resolves to whichever activity declares this action with
                // the default category. FLAG_IMMUTABLE is needed for PendingIntents on Android 12
                // and later.
                val actionIt = Intent("action.lobby.open")
                actionIt.addCategory(Intent.CATEGORY_DEFAULT)
                val pi = PendingIntent.getActivity(context, 0, actionIt, PendingIntent.FLAG_IMMUTABLE)
                val builder = NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                builder.setSmallIcon(R.drawable.notification_icon)
                builder.color = context.getColor(R.color.md_theme_secondary)
                builder.setContentTitle(title)
                builder.setContentText(message)
                val style = NotificationCompat.BigTextStyle()
                style.bigText(message)
                builder.setStyle(style)
                builder.setNumber(0)
                builder.setAutoCancel(true)
                builder.setContentIntent(pi)
                val notification = builder.build()
                testManager.notify(id, notification)
            }
        }
        // This sits outside the when block, so rescheduling runs even when the title or message
        // extra is missing.
        MainScope().launch {
            localNotifications.rescheduleNotifications()
        }
    }
}

/*
 * Maps each UpdateState to one Android notification with ID 1 on the GAME_DATA_MANAGER channel, so
 * every post replaces the previous one and every cancel removes it. The download, checking and
 * installing progress states build an ongoing notification and hand it to notifyThrottled, which
 * makes sure the channel exists and drops posts closer than two seconds to the last one. Those
 * states also set readyPending, which decides whether the later ready state shows a notification
 * or only cancels. Default and every state not matched explicitly cancel ID 1.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import app.download.UpdateState
import app.util.LogCategory
import app.util.logDebug
import androidx.core.app.NotificationCompat
import com.quadavex.ssom.R
import com.quadavex.ssom.common.navigation.Navigator
import java.util.concurrent.TimeUnit

class AndroidGameDataNotifier(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val navigator: Navigator
) : GameDataNotifier {

    /**
     * Wall-clock time of the last throttled post; starting at 0 lets the first post through, since
     * the current time is far past two seconds.
     */
    private var lastNotifyTime: Long = 0
    /**
     * True once a progress update was seen; it makes GameUpdatedAndReadyToPlay show the ready
     * notification once, after which it resets.
     */
    private var readyPending: Boolean = false

    override fun createChannel() {
        val name = context.getString(R.string.game_update_notification_default_channel_name)
        val desc = context.getString(R.string.game_update_notification_default_channel_description)
        // High importance lets the channel sound and peek on screen; setOnlyAlertOnce on each
        // builder keeps repeated updates quiet.
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(CHANNEL_ID, name, importance)
        channel.description = desc
        // Calling this again with the same CHANNEL_ID updates the existing channel rather than
        // adding one, which is why notifyThrottled can call it on every post.
        notificationManager.createNotificationChannel(channel)
    }

    override fun updateState(state: UpdateState) {
        when (state) {
            UpdateState.Default -> {
                notificationManager.cancel(1)
            }
            UpdateState.GameUpdatedAndReadyToPlay -> {
                // Without a progress update since the last ready notification, nothing is shown
                // and ID 1 is only cleared.
                if (readyPending) {
                    val notification = NotificationCompat.Builder(context, CHANNEL_ID).apply {
                        setContentTitle(context.getString(R.string.notification_game_ready_title))
                        setContentText(context.getString(R.string.notification_game_ready_message))
                        setSmallIcon(R.drawable.ic_notification_logo2)
                        setColor(context.getColor(R.color.ss_main_pink))
                        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later
                        // unless FLAG_MUTABLE is chosen; every notification here opens the lobby
                        // intent.
                        setContentIntent(PendingIntent.getActivity(context, 0, navigator.getStartLobbyIntent(context), PendingIntent.FLAG_IMMUTABLE))
                        // Ongoing means the user cannot swipe it away, so it stays until a later
                        // state cancels ID 1.
                        setOngoing(true)
                        setOnlyAlertOnce(true)
                    }.build()
                    // Posted directly, bypassing the throttle, so it appears even right after a
                    // progress post; readyPending being true means notifyThrottled already ran and
                    // created the channel.
                    notificationManager.notify(1, notification)
                    readyPending = false
                } else {
                    notificationManager.cancel(1)
                }
            }
            is UpdateState.DownloadingUpdate -> {
                // Set before the throttle check, so even a dropped progress update still arms the
                // ready notification.
                readyPending = true
                val notification = createProgressNotification(state.percentage).build()
                notifyThrottled(notification, TimeUnit.SECONDS.toMillis(2L))
            }
            is UpdateState.Installing -> {
                readyPending = true
                val percentage = state.percentage
                val notification = NotificationCompat.Builder(context, CHANNEL_ID).apply {
                    setContentTitle(context.getString(R.string.play_button_state_checking))
                    setContentText("$percentage%")
                    setSmallIcon(R.drawable.ic_notification_logo2)
                    setColor(context.getColor(R.color.ss_main_pink))
                    setContentIntent(PendingIntent.getActivity(context, 0, navigator.getStartLobbyIntent(context), PendingIntent.FLAG_IMMUTABLE))
                    setOngoing(true)
                    setOnlyAlertOnce(true)
                }.build()
                notifyThrottled(notification, TimeUnit.SECONDS.toMillis(2L))
            }
            is UpdateState.IntProgress -> {
                readyPending = true
                val percentage = state.percentage
                val notification = NotificationCompat.Builder(context, CHANNEL_ID).apply {
                    setContentTitle(context.getString(R.string.play_button_state_installing))
                    setContentText("$percentage%")
                    setSmallIcon(R.drawable.ic_notification_logo2)
                    setColor(context.getColor(R.color.ss_main_pink))
                    setContentIntent(PendingIntent.getActivity(context, 0, navigator.getStartLobbyIntent(context), PendingIntent.FLAG_IMMUTABLE))
                    setOngoing(true)
                    setOnlyAlertOnce(true)
                }.build()
                notifyThrottled(notification, TimeUnit.SECONDS.toMillis(2L))
            }
            else -> {
                // Like the Default branch, this leaves readyPending as it is, so a later ready
                // state can still show its notification.
                notificationManager.cancel(1)
            }
        }
    }

    /**
     * Also used by the DownloadingUpdate branch, which calls build() on the result itself.
     */
    override fun createProgressNotification(progress: Int): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setContentTitle(context.getString(R.string.notification_downloading_title))
            setContentText("$progress%")
            setContentIntent(PendingIntent.getActivity(context, 0, navigator.getStartLobbyIntent(context), PendingIntent.FLAG_IMMUTABLE))
            setSmallIcon(R.drawable.ic_notification_logo2)
            setColor(context.getColor(R.color.ss_main_pink))
            setOngoing(true)
            setOnlyAlertOnce(true)
        }
    }

    /**
     * Posts only when more than throttleDelayMillis passed since the last successful post; skipped
     * notifications are discarded, not queued, so the shown percentage can lag behind the real
     * one.
     */
    private fun notifyThrottled(notification: Notification, throttleDelayMillis: Long) {
        createChannel()

        val now = System.currentTimeMillis()
        val delta = now - lastNotifyTime

        // Strictly greater: with 2000 ms and a last post at 10_000, calls at 11_500 and 12_000 are
        // dropped and one at 12_001 goes out.
        if (delta > throttleDelayMillis) {
            LogCategory.NOTIFY.logDebug("Notifying, time since last notification: $delta")

            notificationManager.notify(1, notification)

            // Updated only on a successful post, so dropped calls don't push the next allowed time
            // further out.
            lastNotifyTime = now
        }
    }

    private companion object {
        /**
         * Shared by createChannel and every builder; a different value makes the system register a
         * new channel with its own settings.
         */
        const val CHANNEL_ID = "GAME_DATA_MANAGER"
    }
}

package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import app.download.UpdateState
import app.util.LogCategory
import app.util.logDebug
import com.quadavex.ssom.R
import com.quadavex.ssom.common.navigation.Navigator
import java.util.concurrent.TimeUnit
import l4.i_2

class AndroidGameDataNotifier(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val navigator: Navigator
) : GameDataNotifier {

    /**
     * Starts at 0, so the first throttled notification always passes.
     */
    private var lastNotifyTime: Long = 0
    /**
     * Set by every progress state, so the ready notification appears only after an update was in
     * progress.
     */
    private var readyPending: Boolean = false

    override fun createChannel() {
        val name = context.getString(R.string.game_update_notification_default_channel_name)
        val desc = context.getString(R.string.game_update_notification_default_channel_description)
        // Importance is fixed once the channel exists; later calls with this id only refresh name
        // and description.
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(CHANNEL_ID, name, importance)
        channel.description = desc
        notificationManager.createNotificationChannel(channel)
    }

    override fun updateState(state: UpdateState) {
        // Every state uses notification id 1, so each notify replaces the previous one and cancel
        // clears whatever is showing.
        when (state) {
            UpdateState.Default -> {
                notificationManager.cancel(1)
            }
            UpdateState.GameUpdatedAndReadyToPlay -> {
                // With no progress state since the last ready notification, the notification is
                // cancelled instead.
                if (readyPending) {
                    val notification = i_2(context, CHANNEL_ID).apply {
                        e = i_2.b(context.getString(R.string.notification_game_ready_title))
                        f = i_2.b(context.getString(R.string.notification_game_ready_message))
                        s.icon = R.drawable.ic_notification_logo2
                        o = context.getColor(R.color.ss_main_pink)
                        g = PendingIntent.getActivity(context, 0, navigator.getStartLobbyIntent(context), PendingIntent.FLAG_IMMUTABLE)
                        c(Notification.FLAG_ONGOING_EVENT, true)
                        c(Notification.FLAG_ONLY_ALERT_ONCE, true)
                    }.a()
                    // Sent without throttling, so it is not dropped after a progress update
                    // shortly before it.
                    notificationManager.notify(1, notification)
                    readyPending = false
                } else {
                    notificationManager.cancel(1)
                }
            }
            is UpdateState.DownloadingUpdate -> {
                readyPending = true
                val notification = createProgressNotification(state.getPercentage()).a()
                notifyThrottled(notification, TimeUnit.SECONDS.toMillis(2L))
            }
            is UpdateState.Installing -> {
                readyPending = true
                val percentage = state.getPercentage()
                val notification = i_2(context, CHANNEL_ID).apply {
                    e = i_2.b(context.getString(R.string.play_button_state_checking))
                    // For example 42 becomes the text "42%".
                    f = i_2.b("$percentage%")
                    s.icon = R.drawable.ic_notification_logo2
                    o = context.getColor(R.color.ss_main_pink)
                    g = PendingIntent.getActivity(context, 0, navigator.getStartLobbyIntent(context), PendingIntent.FLAG_IMMUTABLE)
                    c(Notification.FLAG_ONGOING_EVENT, true)
                    c(Notification.FLAG_ONLY_ALERT_ONCE, true)
                }.a()
                notifyThrottled(notification, TimeUnit.SECONDS.toMillis(2L))
            }
            is UpdateState.IntProgress -> {
                readyPending = true
                val percentage = state.getPercentage()
                val notification = i_2(context, CHANNEL_ID).apply {
                    e = i_2.b(context.getString(R.string.play_button_state_installing))
                    f = i_2.b("$percentage%")
                    s.icon = R.drawable.ic_notification_logo2
                    o = context.getColor(R.color.ss_main_pink)
                    g = PendingIntent.getActivity(context, 0, navigator.getStartLobbyIntent(context), PendingIntent.FLAG_IMMUTABLE)
                    c(Notification.FLAG_ONGOING_EVENT, true)
                    c(Notification.FLAG_ONLY_ALERT_ONCE, true)
                }.a()
                notifyThrottled(notification, TimeUnit.SECONDS.toMillis(2L))
            }
            else -> {
                // Any other state removes the notification.
                notificationManager.cancel(1)
            }
        }
    }

    /**
     * Also used by the DownloadingUpdate branch, which calls a() on the result itself.
     */
    override fun createProgressNotification(progress: Int): i_2 {
        return i_2(context, CHANNEL_ID).apply {
            e = i_2.b(context.getString(R.string.notification_downloading_title))
            f = i_2.b("$progress%")
            g = PendingIntent.getActivity(context, 0, navigator.getStartLobbyIntent(context), PendingIntent.FLAG_IMMUTABLE)
            s.icon = R.drawable.ic_notification_logo2
            o = context.getColor(R.color.ss_main_pink)
            c(Notification.FLAG_ONGOING_EVENT, true)
            c(Notification.FLAG_ONLY_ALERT_ONCE, true)
        }
    }

    private fun notifyThrottled(notification: Notification, throttleDelayMillis: Long) {
        // Runs before every throttled notify so progress notifications never target a missing
        // channel.
        createChannel()

        val now = System.currentTimeMillis()
        val delta = now - lastNotifyTime

        // Strictly greater: with 2000 ms and the last notify at 10000, updates at 11500 or 12000
        // are dropped, not queued; 12100 is shown.
        if (delta > throttleDelayMillis) {
            LogCategory.NOTIFY.logDebug("Notifying, time since last notification: $delta")

            notificationManager.notify(1, notification)

            // Only a shown notification restarts the window; dropped ones leave lastNotifyTime
            // unchanged.
            lastNotifyTime = now
        }
    }

    private companion object {
        const val CHANNEL_ID = "GAME_DATA_MANAGER"
    }
}

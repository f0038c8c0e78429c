/*
 * Notification side of game data updates: channel setup, reaction to each UpdateState, and a
 * progress builder.
 */
package app.notification

import app.download.UpdateState
import androidx.core.app.NotificationCompat

interface GameDataNotifier {

    fun createChannel()

    fun updateState(state: UpdateState)

    fun createProgressNotification(progress: Int): NotificationCompat.Builder
}

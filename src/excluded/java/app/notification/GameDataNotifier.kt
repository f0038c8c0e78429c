package app.notification

import app.download.UpdateState
import l4.i_2

/**
 * Drives one game-data notification channel and its notification from update states.
 */
interface GameDataNotifier {

    fun createChannel()

    fun updateState(state: UpdateState)

    fun createProgressNotification(progress: Int): i_2
}

/*
 * Shares whether the app is in the background, along with events asking for game launch and
 * reporting queue completion.
 */
package com.quadavex.ssom.login

import androidx.lifecycle.LiveData
import com.hadilq.liveevent.LiveEvent

interface LoginQueueStatus {
    val isBackgrounded: LiveData<Boolean>
    val requestGameLaunchEvent: LiveEvent<Boolean>
    val loginQueueCompletedEvent: LiveEvent<Boolean>
    fun updateBackgroundedState(isBackgrounded: Boolean)
}

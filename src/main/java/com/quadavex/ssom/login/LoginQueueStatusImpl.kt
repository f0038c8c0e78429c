package com.quadavex.ssom.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hadilq.liveevent.LiveEvent

/**
 * Keeps the background flag in a private MutableLiveData and exposes it read-only.
 */
class LoginQueueStatusImpl : LoginQueueStatus {
    override val isBackgrounded: LiveData<Boolean>
        get() = _isBackgrounded

    override val requestGameLaunchEvent = LiveEvent<Boolean>()

    override val loginQueueCompletedEvent = LiveEvent<Boolean>()

    private val _isBackgrounded = MutableLiveData(false)

    override fun updateBackgroundedState(isBackgrounded: Boolean) {
        // postValue can be called from any thread. Observers get the value later on the main
        // thread.
        _isBackgrounded.postValue(isBackgrounded)
    }
}

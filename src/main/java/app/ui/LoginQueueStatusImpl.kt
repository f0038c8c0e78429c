/*
 * Holds the login queue signals as observables created here; queueActive starts false.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import livedata.OneShotLiveData

/**
 * Default [LoginQueueStatus] holding the login queue signals.
 */
class LoginQueueStatusImpl : LoginQueueStatus {

    /**
     * The queue manager sets this true once its first poll shows the user still waiting.
     */
    override val queueActive: MutableLiveData<Boolean> = MutableLiveData(false)

    override val inQueueSignal: OneShotLiveData<Boolean> = OneShotLiveData()

    /**
     * The queue manager exposes this same instance and posts true once the queue is passed.
     */
    override val passedQueueSignal: OneShotLiveData<Boolean> = OneShotLiveData()
}

package app.ui

import androidx.lifecycle.MutableLiveData
import livedata.OneShotLiveData

/**
 * Observable signals related to the login queue.
 */
interface LoginQueueStatus {

    val queueActive: MutableLiveData<Boolean>
    val inQueueSignal: OneShotLiveData<Boolean>
    /**
     * LoginQueueManager sets this to true once the queue is passed.
     */
    val passedQueueSignal: OneShotLiveData<Boolean>
}

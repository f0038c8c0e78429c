package app.ui

import androidx.lifecycle.MutableLiveData
import app.session.AuthService
import com.quadavex.ssom.networking.data.LoginQueueData
import com.quadavex.ssom.networking.data.LoginQueuePositionData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import livedata.OneShotLiveData
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Manages the user's spot in the login queue: joining the queue, polling the
 * queue position until the queue has been passed, and leaving the queue.
 *
 * Rough queue flow:
 * 1. User is joined to the queue and issued a queue token
 * 2. The queue position is refreshed periodically, waiting a random time
 *    that grows with the position between refreshes
 * 3. Once the queue has been passed, [passedQueueSignal] is set and the state
 *    moves to [QueueState.QueueTokenReceived]
 * 4. Polling stops after too many failed refreshes or once the queue is
 *    passed or left
 */
class LoginQueueManager(
    private val userDataRepository: UserDataRepository,
    private val authenticationRepository: AuthService,
    val loginQueueStatus: LoginQueueStatus
) {

    /**
     * The last position that has been updated through calls to the login queue
     * position endpoint.
     */
    private val queueStatusData = MutableLiveData<LoginQueuePositionData?>(null)

    /**
     * Token identifying the user's spot in the queue. It is handed out with
     * [QueueState.QueueTokenReceived] once the queue has been passed.
     */
    private val queueToken =  MutableLiveData<String?>(null)

    /**
     * States the user goes through while joining, waiting in and leaving the
     * login queue.
     */
    sealed class QueueState {

        data object NotInQueue: QueueState()

        data object JoiningQueue: QueueState()

        // Plain classes compare by identity, so the StateFlow emits each new instance even when
        // the values match.
        class QueuePosition(val position: Int?): QueueState()

        class QueueTokenReceived(val queueToken: String): QueueState()

        class QueueError(): QueueState()

        data object UserLeavingQueue: QueueState()

        data object UserLeftQueue: QueueState()
    }

    private val _state= MutableStateFlow<QueueState>(QueueState.NotInQueue)
    val stateFlow = _state.asStateFlow()

    private var stopped = false

    // stop periodic checking of queue status after 10 failed checks
    private var refreshFailures = 0L

    // randomizes the wait between queue status checks
    private val random: Random = Random

    // current queue position user is in. We start at pos 1.
    private var queuePosition = 1

    private var loginStateTimeoutMillis = -1L

    /**
     * Reports the position from the last polled status, or before any poll the position given on
     * joining (1 before joining).
     */
    fun getQueuePosition(): Int {
        return queueStatusData.value?.queueSpotData?.queuePosition ?: queuePosition
    }

    private suspend fun joinLoginQueue(): LoginQueueData? {
        return try {
            // Cleared so that a stop or the failures of an earlier wait do not end this new one.
            stopped = false
            refreshFailures = 0L
            val result = userDataRepository.joinLoginQueue()
            queueToken.value = result.queueSpotData.queueToken
            queuePosition = result.queueSpotData.queuePosition ?: 1
            val position = getQueuePosition()
            _state.value = QueueState.QueuePosition(position)
            result
        } catch (e: Exception){
            stopped = true
            _state.value = QueueState.QueueError()
            null
        }
    }

    suspend fun leaveLoginQueue() {
        try {
            val state = stateFlow.value
            // The server is only asked to remove the spot while joining or waiting; the finally
            // block still runs in every state.
            if (state is QueueState.QueuePosition || state is QueueState.JoiningQueue) {
                _state.value = QueueState.UserLeavingQueue
                userDataRepository.leaveLoginQueue()
            }
        } catch (e: Exception) {
            // failures while leaving are ignored, the queue counts as left either way
        } finally {
            // Ends the polling loop, but only after its current delay and one more refresh.
            stopped = true
            leaveCompleted.postValue(true)
            _state.value = QueueState.UserLeftQueue
        }
    }

    /**
     * Wait in ms before the next poll; the upper bound is exclusive. Branches match in order, so
     * 51 takes the 7000–9000 range. Example: 120 → 10000–12999, 5 → 3000–4999.
     */
    private fun getTestQueueDuration(position: Int): Long = when {
        position > 100 -> random.nextLong(10000L, 13000L)
        position in 51..100 -> random.nextLong(7000L, 9000L)
        position in 11..51 -> random.nextLong(5000L, 7000L)
        else -> random.nextLong(3000L, 5000L)
    }

    // true return = still waiting in queue
    // false means passed the queue or too many errors
    private suspend fun refreshLoginQueueStatus(): Boolean {
        try {
            val positionData = userDataRepository.fetchLoginQueueStatus()
            if (positionData.queueSpotData.success) {
                applyQueueStatus(positionData)
                if (positionData.queueSpotData.passedTheQueue) {
                    if (loginStateTimeoutMillis > -1L) {
                        System.currentTimeMillis()
                    }
                    // Set before the signals so the loop exits on this poll.
                    stopped = true
                    passedQueueSignal.postValue(true)

                    _state.value = QueueState.QueueTokenReceived(queueToken.value?:"")

                }
                // not passed queue = still waiting
                return !positionData.queueSpotData.passedTheQueue
            }
        } catch (e: Exception) {
            // any failure counts towards the retry limit
            refreshFailures += 1
            // The counter is reset only on joining, not by a successful poll, so the tenth
            // failure of the whole wait ends polling.
            if (refreshFailures > 9) {
                stopped = true
                return false
            }
        }
        // A response with success false is not counted as a failure and polling continues.
        return true
    }

    suspend fun startLoginQueueUpdates() {
        _state.value = QueueState.JoiningQueue
        val queueStatus = joinLoginQueue()
        // Seconds to ms, e.g. 30 → 30000; -1 when the join gave no timeout.
        loginStateTimeoutMillis = queueStatus?.queueSpotData?.loginStateTimeout?.let {
            TimeUnit.SECONDS.toMillis(
                it.toLong()
            )
        } ?: -1L
        if (loginStateTimeoutMillis > -1) {
            System.currentTimeMillis()
        }
        // A failed join ends here without polling.
        queueStatus ?: return
        val position = getQueuePosition()
        _state.value = QueueState.QueuePosition(position)
        // Already passed on joining, so the token is published without any poll.
        if (queueStatus.queueSpotData.passedTheQueue) {
            queueToken.value = queueStatus.queueSpotData.queueToken
            passedQueueSignal.postValue(true)
            _state.value = QueueState.QueueTokenReceived(queueStatus.queueSpotData.queueToken)
            return
        }
        // The first refresh runs at once; later ones wait the position-based delay first.
        var waiting = refreshLoginQueueStatus()
        // Still waiting after it: the queue is active, so its notification shows until the pass.
        if (waiting && !stopped) loginQueueStatus.queueActive.value = true
        while (waiting && !stopped) {
            val delayDuration = getTestQueueDuration(queuePosition)
            delay(delayDuration)
            waiting = refreshLoginQueueStatus()
        }
    }

    private fun applyQueueStatus(data: LoginQueuePositionData) {
        // Set at once, before the position is read below (the caller runs on the main thread like
        // the token above), so the position emitted is this poll's, not the previous one's.
        queueStatusData.value = data
        // Only a changed position emits a new state. queuePosition also selects the next delay.
        if (queuePosition != data.queueSpotData.queuePosition) {
            queuePosition = data.queueSpotData.queuePosition
            val position = getQueuePosition()
            _state.value = QueueState.QueuePosition(position)
        }
    }

    /**
     * Shared with loginQueueStatus, so its observers see the pass.
     */
    val passedQueueSignal = loginQueueStatus.passedQueueSignal

    // true when done leaving queue
    val leaveCompleted = OneShotLiveData<Boolean>()

}

/*
 * Runs one login queue session: startLoginQueueUpdates takes the launcher hash of the logged-in
 * user, joins the queue through the repository, and then either signals game launch at once or
 * polls the status in a loop with random delays that depend on the queue position. Results go out
 * through the LiveData and LiveEvent fields and the optional listener. The hasLeftQueue flag and
 * the error count are shared by the poll loop, joining and leaveLoginQueue: joining resets them,
 * while leaving or repeated failures set hasLeftQueue to end polling. The server timeout sets an
 * expiry that hasLoginQueueExpired checks.
 */
package com.quadavex.ssom.login

import androidx.lifecycle.MutableLiveData
import com.hadilq.liveevent.LiveEvent
import com.quadavex.ssom.navigation.data.LoginQueueData
import com.quadavex.ssom.navigation.data.LoginQueuePositionData
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.exception.NoConnectivityException
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.delay
import timber.log.Timber

@Singleton
class LoginQueueManager @Inject constructor(
    private val repository: LoginRepository,
    private val environmentManager: EnvironmentManager,
    private val loginQueueStatus: LoginQueueStatus
) {
    companion object {
        private const val QUEUE_ERROR_COUNT_THRESHOLD = 9

        private const val POSITION_UNKNOWN = -1

        private const val NO_QUEUE_EXPIRY = -1L
    }

    private val delayGenerator: Random = Random

    private var loginQueueErrorCount: Long = 0L

    /**
     * Reset to -1 on each join, so the first status response always counts as a position change.
     */
    private var lastPosition: Int = POSITION_UNKNOWN

    /**
     * Read by the poll loop after each status check, so a leave from another call stops polling
     * before the next delay.
     */
    private var hasLeftQueue: Boolean = false

    val isInLoginQueue = MutableLiveData(false)

    val startLaunchGame = loginQueueStatus.requestGameLaunchEvent

    val isBackgrounded = loginQueueStatus.isBackgrounded

    var listener: LoginQueueStateListener? = null

    val leaveLoginQueueCompleted = LiveEvent<Boolean>()

    val loginQueueToken = MutableLiveData<String?>(null)

    /**
     * Stays -1 until a successful status response has been posted.
     */
    val currentPosition: Int
        get() = currentPositionData.value?.queueSpotData?.queuePosition ?: POSITION_UNKNOWN

    private var loginQueueExpiry: Long = NO_QUEUE_EXPIRY

    private var loginQueueExpiryDuration: Long = NO_QUEUE_EXPIRY

    val currentPositionData = MutableLiveData<LoginQueuePositionData?>(null)

    suspend fun startLoginQueueUpdates() {
        val launcherHash = repository.loggedInUserData.value?.proxyServerData?.launcher_hash ?: return

        isInLoginQueue.postValue(true)

        val loginQueueData = joinLoginQueue(launcherHash)
        // The timeout is in seconds, so 300 becomes 300000 ms. When joining fails, the duration is
        // -1 and hasLoginQueueExpired then returns false.
        loginQueueExpiryDuration = loginQueueData?.queueSpotData?.loginStateTimeout?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: NO_QUEUE_EXPIRY
        updateLoginQueueExpiry()
        if (loginQueueData == null) return

        if (loginQueueData.queueSpotData.passedTheQueue) {
            Timber.d("[Queue] Passed the queue")
            // Assigned directly rather than posted, so later reads of loginQueueToken.value see it
            // at once. LiveData only allows this on the main thread.
            loginQueueToken.value = loginQueueData.queueSpotData.queueToken
            listener?.hasPassedLoginQueue(loginQueueData.queueSpotData.queueToken)
            isInLoginQueue.postValue(false)
            startLaunchGame.postValue(true)
        } else {
            // Polling goes on until a refresh returns false (passed the queue or too many errors)
            // or something sets hasLeftQueue. Each wait uses the last known position.
            while (refreshLoginQueueStatus(launcherHash) && !hasLeftQueue) {
                delay(determineDelay(lastPosition))
            }
        }
    }

    private fun updateLoginQueueExpiry() {
        if (loginQueueExpiryDuration > NO_QUEUE_EXPIRY) {
            loginQueueExpiry = System.currentTimeMillis().plus(loginQueueExpiryDuration)
        }
    }

    @Suppress("SwallowedException")
    private suspend fun joinLoginQueue(launcherHash: String): LoginQueueData? {
        val loginQueueData: LoginQueueData

        try {
            // Cleared before joining so an earlier leave or its errors do not stop the new poll loop.
            hasLeftQueue = false
            loginQueueErrorCount = 0L
            loginQueueData = repository.joinLoginQueue(launcherHash)
        } catch (exception: NoConnectivityException) {
            handleJoinQueueError(exception)
            return null
        } catch (exception: Exception) {
            handleJoinQueueError(exception)
            return null
        }

        // Failures while storing the token or notifying the listener are handled like failed joins
        // and make the method return null.
        try {
            loginQueueToken.value = loginQueueData.queueSpotData.queueToken
            lastPosition = POSITION_UNKNOWN
            isInLoginQueue.postValue(true)
            listener?.hasJoinedLoginQueue()

            return loginQueueData
        } catch (exception: NoConnectivityException) {
            handleJoinQueueError(exception)
        } catch (exception: Exception) {
            handleJoinQueueError(exception)
        }

        return null
    }

    /**
     * Setting hasLeftQueue also stops any poll loop that is still running.
     */
    private fun handleJoinQueueError(exception: Throwable) {
        hasLeftQueue = true
        isInLoginQueue.postValue(false)
        listener?.hasLeftLoginQueueWithError(exception)
    }

    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    private suspend fun refreshLoginQueueStatus(launcherHash: String): Boolean {
        try {
            val loginQueueResponse = repository.getLoginQueueStatus(launcherHash)

            // An unsuccessful response keeps polling without changing the position or the error
            // count.
            if (!loginQueueResponse.queueSpotData.success) return true

            updateLatestQueuePosition(loginQueueResponse)

            if (loginQueueResponse.queueSpotData.passedTheQueue) {
                // The expiry window restarts when the queue is passed, so the server timeout
                // counts from that moment.
                updateLoginQueueExpiry()
                hasLeftQueue = true
                // Uses the token stored at join, or an empty string if none was stored.
                listener?.hasPassedLoginQueue(loginQueueToken.value ?: "")
                listener?.hasLeftLoginQueue()
                isInLoginQueue.postValue(false)
                startLaunchGame.postValue(true)
            }

            // Returns false once the queue is passed, which ends the poll loop.
            return !loginQueueResponse.queueSpotData.passedTheQueue
        } catch (exception: Exception) {
            // The count is kept for one queue session; polling stops on its 10th failure
            // (count above 9).
            loginQueueErrorCount++
            if (loginQueueErrorCount > QUEUE_ERROR_COUNT_THRESHOLD) {
                hasLeftQueue = true
                isInLoginQueue.postValue(false)
                listener?.hasLeftLoginQueueWithError(exception)
                return false
            }

            return true
        }
    }

    /**
     * The listener is called only when the position changes, but the LiveData gets every
     * successful response. Positions 40, 40, 38 give listener calls for 40 and 38 only.
     */
    private fun updateLatestQueuePosition(latestLoginQueuePositionResponse: LoginQueuePositionData) {
        if (lastPosition != latestLoginQueuePositionResponse.queueSpotData.queuePosition) {
            lastPosition = latestLoginQueuePositionResponse.queueSpotData.queuePosition
            listener?.loginQueuePositionUpdated(lastPosition)
        }

        currentPositionData.postValue(latestLoginQueuePositionResponse)
    }

    suspend fun leaveLoginQueue() {
        val launcherHash = repository.loggedInUserData.value?.proxyServerData?.launcher_hash ?: return

        // Local state is cleared in finally even when the server call fails. Exceptions other than
        // IOException are still thrown after finally runs.
        try {
            repository.leaveLoginQueue(launcherHash)
        } catch (exception: IOException) {
            // Ignore
        } finally {
            hasLeftQueue = true
            listener?.hasLeftLoginQueue()
            leaveLoginQueueCompleted.postValue(true)
            isInLoginQueue.postValue(false)
        }
    }

    fun updateFocusState(isInFocus: Boolean) {
        loginQueueStatus.updateBackgroundedState(!isInFocus)
    }

    // Polls less often the further back in the queue the user is.
    private fun determineDelay(queuePosition: Int?): Long {
        // nextLong excludes its upper bound. Branches are checked in order, so 51 falls in the
        // 7000–9000 ms range, and -1 (unknown position) falls in 3000–5000 ms.
        return if (queuePosition != null) {
            when {
                queuePosition > 100 -> delayGenerator.nextLong(10000L, 13000L)
                queuePosition in 51..100 -> delayGenerator.nextLong(7000L, 9000L)
                queuePosition in 11..51 -> delayGenerator.nextLong(5000L, 7000L)
                else -> delayGenerator.nextLong(3000L, 5000L)
            }
        }
        else {
            0L
        }
    }

    /**
     * True only when the server gave a timeout and the current time is past the expiry. With a 60
     * s timeout set at time T, this turns true after T+60000 ms.
     */
    fun hasLoginQueueExpired(): Boolean {
        return (loginQueueExpiryDuration > NO_QUEUE_EXPIRY) && (System.currentTimeMillis() > loginQueueExpiry)
    }

    /**
     * Callbacks that run on whatever thread calls the manager.
     */
    interface LoginQueueStateListener {
        fun isInLoginQueue(isInLoginQueue: Boolean)
        fun hasJoinedLoginQueue()
        fun hasLeftLoginQueue()
        fun loginQueuePositionUpdated(position: Int)
        fun hasPassedLoginQueue(queueToken: String)
        fun hasLeftLoginQueueWithError(exception: Throwable)
    }
}

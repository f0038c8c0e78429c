package com.quadavex.ssom.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.navigation.data.LoginQueueData
import com.quadavex.ssom.navigation.data.LoginQueuePositionData
import com.quadavex.ssom.networking.exception.NoConnectivityException
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginQueueViewModel(private val app: QuadaVexApplication,
                          private val repository: LoginRepository): ViewModel() {

    companion object {
        private const val POSITION_UNKNOWN = -1
        private const val NO_QUEUE_EXPIRY = -1L
        private const val TEST_QUEUE_LENGTH = 6
    }

    private var hasLeftQueue = false
    private val delayGenerator = Random.Default
    private var lastPosition = POSITION_UNKNOWN
    private var debugPosition = TEST_QUEUE_LENGTH

    val isBackgrounded = MutableLiveData(false)
    val isInLoginQueue = MutableLiveData(false)
    val startLaunchGame =  LiveEvent<Boolean>()
    val leaveLoginQueueCompleted = LiveEvent<Boolean>()
    val loginQueueToken = MutableLiveData<String?>(null)
    private var loginQueueExpiry : Long = NO_QUEUE_EXPIRY
    private var loginQueueExpiryDuration : Long = NO_QUEUE_EXPIRY
    val joinQueueFailed = LiveEvent<Throwable>()
    val currentPositionData = MutableLiveData<LoginQueuePositionData?>(null)

    /**
     * POSITION_UNKNOWN until the first successful status reply.
     */
    fun getCurrentPosition() : Int {
        return currentPositionData.value?.queueSpotData?.queuePosition ?: POSITION_UNKNOWN
    }

    fun startLoginQueueUpdates() {
        isInLoginQueue.postValue(true)
        viewModelScope.launch {
            val query = app.loggedInUser.value?.proxyServerData?.launcher_hash ?: return@launch
            // First get the queue spot
            val initialLoginQueueData = joinLoginQueue(query)
            // Get how long the login state stays valid
            val loginStateTimeout = initialLoginQueueData?.queueSpotData?.loginStateTimeout
            // A timeout of 300 seconds gives a duration of 300000 ms; a missing one, including
            // after a failed join, leaves the state never expiring.
            if (loginStateTimeout != null) {
                loginQueueExpiryDuration = TimeUnit.SECONDS.toMillis(loginStateTimeout.toLong())
            } else {
                // No timeout, ensure our timeout matches this
                loginQueueExpiryDuration = NO_QUEUE_EXPIRY
            }
            // Update the login time out even though no time has expired yet. Its ok
            updateLoginQueueExpiry()
            if (initialLoginQueueData == null) {
                return@launch
            }
            // Already passed the queue, launch straight away
            if (initialLoginQueueData.queueSpotData.passedTheQueue) {
                // Open the launcher, no queue data can be displayed
                isInLoginQueue.postValue(false)
                startLaunchGame.postValue(true)
                return@launch
            }

            var shouldContinueLoop = refreshLoginQueueStatus(query)
            // Polling ends when a refresh reports the queue passed, or when leaving or a failed
            // join sets hasLeftQueue; a leave only takes effect after the current delay.
            while (shouldContinueLoop && !hasLeftQueue) {
                // The pause depends on the last known position, so players far back are polled
                // less often.
                delay(determineDelay(lastPosition))
                shouldContinueLoop = refreshLoginQueueStatus(query)
            }
        }
    }

    /**
     * Sets the login queue expiry time from the current time and the expiry duration.
     */
    private fun updateLoginQueueExpiry() {
        // if -1 then expiry duration is not set. It may be a no-queue scenario so do not expire
        if (loginQueueExpiryDuration > NO_QUEUE_EXPIRY) {
            // Set from now, so a later call pushes the deadline forward, as when the queue is
            // passed.
            loginQueueExpiry = System.currentTimeMillis() + loginQueueExpiryDuration
        }
    }

    private suspend fun joinLoginQueue(launcherHash: String): LoginQueueData? {
        try {
            // Cleared so a rejoin after leaving or a failed join can poll again.
            hasLeftQueue = false
            val loginQueueToken = repository.joinLoginQueue(launcherHash)
            // Assigned directly, not posted; viewModelScope runs on the main thread.
            this.loginQueueToken.value = loginQueueToken.queueSpotData.queueToken
            lastPosition = POSITION_UNKNOWN
            isInLoginQueue.postValue(true)
            return loginQueueToken
        } catch (e: NoConnectivityException) {
            handleJoinQueueError(e)
        } catch (e: Exception) {
            handleJoinQueueError(e)
        }
        return null
    }

    private fun handleJoinQueueError(exception: Throwable) {
        // Stops any polling loop that is still running.
        hasLeftQueue = true
        isInLoginQueue.postValue(false)
        // Handle error, show a pop up and go back to home screen.
        joinQueueFailed.postValue(exception)
    }

    /**
     * Initiates a login queue status update.
     */
    private suspend fun refreshLoginQueueStatus(launcherHash: String): Boolean {
        try {
            val latestLoginStatus = repository.getLoginQueueStatus(launcherHash)
            // An unsuccessful reply updates nothing and still returns true, so polling carries on.
            if (latestLoginStatus.queueSpotData.success) {
                updateLatestQueuePosition(latestLoginStatus)
                if (latestLoginStatus.queueSpotData.passedTheQueue) {
                    updateLoginQueueExpiry()
                    hasLeftQueue = true
                    isInLoginQueue.postValue(false)
                    startLaunchGame.postValue(true)
                }
                // False only once the queue is passed, which ends the polling loop.
                return !latestLoginStatus.queueSpotData.passedTheQueue
            }
        } catch (_: IOException) {
            // Possibly no wifi, don't get information just continue.
        }
        // Until we determine that we have passed the queue, we will keep checking for updates
        return true
    }

    private fun updateLatestQueuePosition(latestLoginQueuePositionResponse : LoginQueuePositionData) {
        // lastPosition drives the next polling delay.
        if (lastPosition != latestLoginQueuePositionResponse.queueSpotData.queuePosition) {
            lastPosition = latestLoginQueuePositionResponse.queueSpotData.queuePosition
        }
        currentPositionData.postValue(latestLoginQueuePositionResponse)
    }

    fun leaveLoginQueue() {
        viewModelScope.launch {
            val query = app.loggedInUser.value?.proxyServerData?.launcher_hash ?: return@launch
            try {
                repository.leaveLoginQueue(query)
            } catch (_: IOException) {
                // Handle network error. Do nothing
            } finally {
                // Runs whether or not the leave request succeeded, so the screen can always move
                // on.
                hasLeftQueue = true
                leaveLoginQueueCompleted.postValue(true)
                isInLoginQueue.postValue(false)
            }
        }
    }

    fun updateFocusState(isInFocus: Boolean) {
        isBackgrounded.postValue(!isInFocus)
    }

    private fun determineDelay(queuePosition: Int?): Long {
        if (queuePosition == null) {
            return 0
        }
        return when {
            // > 100 in the queue, between 10 & 13 secs
            queuePosition > 100 -> {
                // nextLong excludes its upper bound, so position 120 waits 10000 to 12999 ms.
                delayGenerator.nextLong(
                    TimeUnit.SECONDS.toMillis(10L),
                    TimeUnit.SECONDS.toMillis(13L)
                )
            }
            // 51 to 100 in the queue, between 7 & 9 secs
            (51..100).contains(queuePosition) -> {
                delayGenerator.nextLong(
                    TimeUnit.SECONDS.toMillis(7L),
                    TimeUnit.SECONDS.toMillis(9L)
                )
            }
            // 11 to 50 in the queue, between 5 & 7 secs
            (11..51).contains(queuePosition) -> {
                delayGenerator.nextLong(
                    TimeUnit.SECONDS.toMillis(5L),
                    TimeUnit.SECONDS.toMillis(7L)
                )
            }
            // 10 or fewer in the queue, between 3 & 5 secs
            else -> {
                // POSITION_UNKNOWN (-1) also lands here, so the first wait before any position is
                // known is 3 to 5 s.
                delayGenerator.nextLong(
                    TimeUnit.SECONDS.toMillis(3L),
                    TimeUnit.SECONDS.toMillis(5L)
                )
            }
        }
    }

    fun hasLoginQueueExpired() : Boolean {
        // With no duration the state never expires, whatever loginQueueExpiry holds.
        return loginQueueExpiryDuration > NO_QUEUE_EXPIRY && System.currentTimeMillis() > loginQueueExpiry
    }
}

/*
 * Drives the onboarding overlay's startup. startOnboarding asks the server repository whether play
 * is ready. If not, it raises loadingState, and also queues an update dialog when the message code
 * demands an app update. If so, it starts login queue updates and marks onboarding ready once a
 * queue token is already present. initializeOnboarding reads credentials, stores regionId and
 * refreshes the game version for selected update states, turning any failure into loadingState =
 * true. Update and queue states are re-exposed from their managers for the UI.
 */
package app.lobby.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dialog.DialogController
import app.dialog.DialogState
import app.download.GameDataManager
import app.download.ServerRepository
import app.session.AuthService
import app.ui.LoginQueueManager
import app.data.prefs.OnboardingPreferences
import app.util.LogCategory
import app.util.logDebug
import app.download.UpdateState

import analytics2.Analytics

import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.data.gameserver.APP_UPDATE_REQUIRED_MESSAGE_CODE

import io.sentry.Sentry

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class OnboardingViewModel(
    val gameDataManager: GameDataManager,
    private val authenticationRepository: AuthService,
    private val serverDataRepository: ServerRepository,
    internal val loginQueueManager: LoginQueueManager,
    private val onboardingPreferences: OnboardingPreferences?,
    val analytics: Analytics,
    private val dialogQueue: DialogController,
    private val navigator: Navigator,
) : ViewModel() {
    internal val gameUpdateState: StateFlow<UpdateState> = gameDataManager.stateFlowSource
    internal val loginQueueState: StateFlow<LoginQueueManager.QueueState> = loginQueueManager.stateFlow
    internal val unusedLoadingFlow = MutableStateFlow(false)
    internal val loadingState = MutableStateFlow(false)
    /**
     * Exposes the same loadingState object under a read-only type, whereas onboardingStateFlow
     * wraps its flow with asStateFlow.
     */
    val loadingStateAlias: StateFlow<Boolean> = loadingState
    /**
     * Starts at Initializing, and this class never assigns it another value.
     */
    internal val onboardingState = MutableStateFlow<ScreenState>(ScreenState.Initializing)
    val onboardingStateFlow: StateFlow<ScreenState> = onboardingState.asStateFlow()
    /**
     * Stays null until initializeOnboarding succeeds in reading credentials.
     */
    internal var regionId: Int? = null
    /**
     * Set once and never reset, so startOnboarding does its work at most once per ViewModel
     * instance.
     */
    private var hasStarted = false

    /**
     * Fetches news once and branches on isReadyToPlay. The Boolean given to onNotReady is true
     * only when messageCode equals APP_UPDATE_REQUIRED_MESSAGE_CODE, and an exception from
     * fetchNews reaches the caller.
     */
    private suspend fun checkServerReady(
        onNotReady: suspend (Boolean) -> Unit,
        onReady: suspend () -> Unit,
    ) {
        val conf = serverDataRepository.fetchNews()

        if (conf.isReadyToPlay) {
            onReady()
        } else {
            onNotReady(conf.messageCode == APP_UPDATE_REQUIRED_MESSAGE_CODE)
        }
    }

    /**
     * Any exception other than cancellation is caught, logged and reported, and sets _loading to true instead of
     * propagating. This includes missing credentials and a null regionId hitting the !!.
     */
    internal suspend fun initializeOnboarding() {
        try {
            logDebug(LogCategory.GENERAL, "Initializing onboarding")

            val authData = authenticationRepository.getCredentials() ?: throw Exception("No auth data available.")
            regionId = authData.regionId!!

            // Only these states trigger a version refresh: Default, CheckingForUpdateFailed,
            // retryable UpdateFailed, and LongProgress. Every other state is left untouched.
            val currentState = gameDataManager.stateFlowSource.value
            when {
                // Example: with Default state and regionId 3 this calls refreshVersionState(3); an
                // UpdateFailed with retryable false matches no branch and nothing is refreshed.
                currentState == UpdateState.Default -> gameDataManager.refreshVersionState(authData.regionId!!)
                currentState is UpdateState.CheckingForUpdateFailed -> gameDataManager.refreshVersionState(authData.regionId!!)
                currentState is UpdateState.UpdateFailed && currentState.retryable -> gameDataManager.refreshVersionState(authData.regionId!!)
                currentState is UpdateState.LongProgress -> gameDataManager.refreshVersionState(authData.regionId!!)
            }
        } catch (e: Exception) {
            // Rethrowing cancellation lets viewModelScope still stop this coroutine instead of
            // having it logged as an error.
            if (e is CancellationException) throw e
            Timber.e(e, "Error initializing onboarding")
            Sentry.captureMessage("[Onboarding] Error initializing onboarding: $e")
            loadingState.value = true
        }
    }

    /**
     * Retry re-runs only initializeOnboarding and never repeats the server check; each click
     * launches its own coroutine.
     */
    fun onUserClickRetry() {
        viewModelScope.launch {
            initializeOnboarding()
        }
    }

    fun startOnboarding() {
        // The flag is set before the launch, so a second call returns at once even if the first
        // check later fails.
        if (hasStarted) return
        hasStarted = true

        viewModelScope.launch {
            checkServerReady(
                onNotReady = { isUpdate ->
                    logDebug(LogCategory.GENERAL, "Game server not ready.")
                    loadingState.value = true
                    if (isUpdate) {
                        // The dialog carries the store URL from the navigator, and other not-ready
                        // cases only raise loadingState.
                        dialogQueue.showDialog(DialogState.AppUpdateRequiredDialog(navigator.googlePlayUrl))
                    }
                },
                onReady = {
                    logDebug(LogCategory.GENERAL, "Game server ready.")
                    loginQueueManager.startLoginQueueUpdates()
                    // Through the queue with the game installed: the onboarding is done and the
                    // lobby comes next (loadingState leads there).
                    if (loginQueueManager.stateFlow.value is LoginQueueManager.QueueState.QueueTokenReceived) {
                        // The queue state is read right after startLoginQueueUpdates, so only a
                        // token already present at that moment counts. With null preferences,
                        // setReady is skipped but loadingState is still raised.
                        onboardingPreferences?.setReady()
                        loadingState.value = true
                    }
                },
            )
        }
    }
}

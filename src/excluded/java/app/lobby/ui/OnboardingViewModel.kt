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

import analytics2.Analytics

import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.gamedata.GameUpdateState
import com.quadavex.ssom.networking.data.gameserver.APP_UPDATE_REQUIRED_MESSAGE_CODE

import io.sentry.Sentry

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class OnboardingViewModel(
    private val gameDataManager: GameDataManager,
    private val authenticationRepository: AuthService,
    private val serverDataRepository: ServerRepository,
    private val loginQueueManager: LoginQueueManager,
    private val onboardingPreferences: OnboardingPreferences?,
    private val analytics: Analytics,
    private val dialogQueue: DialogController,
    private val navigator: Navigator,
) : ViewModel() {
    private val gameUpdateState: StateFlow<GameUpdateState> = gameDataManager.stateFlowSource
    private val loginQueueState: StateFlow<LoginQueueManager.QueueState> = loginQueueManager.stateFlow
    private val _isInitialized = MutableStateFlow(false)
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading
    private val _state = MutableStateFlow<ScreenState>(ScreenState.Initializing)
    val state: StateFlow<ScreenState> = _state.asStateFlow()
    private var regionId: Int? = null
    private var hasStarted = false

    /**
     * Calls fetchNews once, and exactly one callback runs. onNotReady gets true only when the
     * message code equals APP_UPDATE_REQUIRED_MESSAGE_CODE.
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
     * Any exception is caught, logged and reported, and sets _loading to true instead of
     * propagating. This includes missing credentials and a null regionId hitting the !!.
     */
    private suspend fun initializeOnboarding() {
        try {
            logDebug(LogCategory.GENERAL, "Initializing onboarding")

            val authData = authenticationRepository.getCredentials() ?: throw Exception("No auth data available.")
            regionId = authData.regionId!!

            // Only these states trigger a version refresh: Default, CheckingForUpdateFailed,
            // retryable GameFailedToUpdate, and LongProgress. Every other state is left untouched.
            val currentState = gameDataManager.stateFlowSource.value
            when {
                currentState == GameUpdateState.Default -> gameDataManager.refreshVersionState(authData.regionId!!)
                currentState is GameUpdateState.CheckingForUpdateFailed -> gameDataManager.refreshVersionState(authData.regionId!!)
                currentState is GameUpdateState.GameFailedToUpdate && currentState.retryable -> gameDataManager.refreshVersionState(authData.regionId!!)
                currentState is GameUpdateState.LongProgress -> gameDataManager.refreshVersionState(authData.regionId!!)
            }
        } catch (e: Exception) {
            Timber.k(e, "Error initializing onboarding")
            Sentry.c("[Onboarding] Error initializing onboarding: $e")
            _loading.value = true
        }
    }

    /**
     * Re-runs the whole initialization in viewModelScope, so the work is cancelled when the
     * ViewModel is cleared.
     */
    fun onUserClickRetry() {
        viewModelScope.launch {
            initializeOnboarding()
        }
    }

    private fun startLaunchingAndJoinQueue() {
        // Later calls return at once, so one instance checks the server and joins the queue at
        // most once.
        if (hasStarted) return
        hasStarted = true

        viewModelScope.launch {
            checkServerReady(
                onNotReady = { isUpdate ->
                    logDebug(LogCategory.GENERAL, "Game server not ready.")
                    _loading.value = true
                    if (isUpdate) {
                        dialogQueue.showDialog(DialogState.AppUpdateRequiredDialog(navigator.getGooglePlayUrl()))
                    }
                },
                onReady = {
                    logDebug(LogCategory.GENERAL, "Game server ready.")
                    loginQueueManager.startLoginQueueUpdates()
                },
            )
        }
    }
}

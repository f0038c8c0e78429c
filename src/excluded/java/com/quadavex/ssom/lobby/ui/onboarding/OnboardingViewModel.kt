/*
 * Drives onboarding by merging the game data state, the login queue state and local flags into one
 * OnboardingUiState flow. The local flags cover authentication, queue waiting, network, loading
 * and readiness. initialize reads stored authentication data and records the region id. When both
 * the token and the region are present, it passes the region and the game data feature flag to the
 * game data manager, then marks the screen ready. isLoading is raised at the start of initialize
 * and cleared in its finally block. checkServer runs one of two suspend callbacks depending on the
 * server validation result.
 */
package com.quadavex.ssom.lobby.ui.onboarding

import analytics.Analytics
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import config.FeatureFlags
import core.AuthenticationRepository
import gamedata.GameDataManager
import gamedata.ServerDataRepository
import io.sentry.O0_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import onboarding.OnboardingStateHolder
import queue.LoginQueueManager
import services.AuthStateHolder
import state.OnboardingState
import timber.log.Timber

class OnboardingViewModel(
    private val gameDataManager: GameDataManager,
    private val authenticationRepository: AuthenticationRepository,
    private val serverDataRepository: ServerDataRepository,
    private val loginQueueManager: LoginQueueManager,
    private val connectivityManager: ConnectivityManager,
    authStateHolder: AuthStateHolder?,
    private val analytics: Analytics,
) : ViewModel() {

    val stateHolder = OnboardingStateHolder(initialState = OnboardingState.Start)

    // Global states
    private val gameDataState = gameDataManager.gameDataState
    private val queueState = loginQueueManager.queueState
    /**
     * Starts true so the UI shows loading before initialize has run; the finally block in
     * initialize sets it to false.
     */
    private val isLoading = MutableStateFlow(true)
    /**
     * Stays false until initialize has passed the region to the game data manager; failures leave
     * it unchanged.
     */
    private val isReady = MutableStateFlow(false)
    private var initialized = false
    private var regionId: Int? = null
    var enabled = true
    /**
     * Read once at construction. It is true only when the active network reports Wi-Fi transport,
     * so cellular-only or no returned capabilities give false.
     */
    private val hasNetwork = MutableStateFlow(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(
        NetworkCapabilities.TRANSPORT_WIFI) ?: false)
    private val isWaitingInQueue = MutableStateFlow(false)
    private val isAuthenticating = MutableStateFlow(false)
    private val isRetrying = MutableStateFlow(false)
    private val isLoggingIn = MutableStateFlow(false)
    /**
     * Refers to the same MutableStateFlow instance as isLoggingIn, not a read-only view.
     */
    val loginState = isLoggingIn
    /**
     * Recomputes whenever any of the seven flows emits. It copies the loading, installed and ready
     * fields out of the game data state and also passes the whole state through.
     */
    val combinedState = combine(
        gameDataState,
        queueState,
        isAuthenticating,
        isWaitingInQueue,
        hasNetwork,
        isLoading,
        isReady
    ) {
        gameState,
        queueState,
        authenticating,
        waitingInQueue,
        hasNetwork,
        loading,
        ready
        ->
        OnboardingUiState(
            gameStateLoading = gameState.isLoading,
            gamePackageIsInstalled = gameState.gamePackageIsInstalled,
            gameDataIsReady = gameState.gameDataIsReady,
            gameDataState = gameState,
            queueState = queueState,
            isAuthenticating = authenticating,
            isWaitingInQueue = waitingInQueue,
            hasNetwork = hasNetwork,
            loading = loading,
            isReady = ready
        )
    }

    /**
     * Both checks throw into the generic catch below, so missing auth data, a missing token or a
     * missing region only gets logged and isReady keeps its previous value.
     */
    private suspend fun initialize() {
        try {
            isAuthenticating.value = false
            isLoading.value = true
            val authenticationData = authenticationRepository.getAuthenticationData()
            if (authenticationData?.authToken == null) {
                throw Exception("No auth data available.")

            }
            if (authenticationData.regionId == null) {
                throw Exception("No regionId available.")
            }
            val regionId = authenticationData.regionId
            this@OnboardingViewModel.regionId = regionId
            if (regionId == null) {
                isReady.value = false
                return
            }
            gameDataManager.updateOnboardingState(regionId, FeatureFlags.gameDataFlag.get())
            isReady.value = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure is logged to Timber and to O0_2, then swallowed; callers see no
            // exception.
            Timber.d(e, "Error initializing onboarding")
            O0_2.d("[Onboarding] 2 Error initializing onboarding: " + e)
        } finally {
            isLoading.value = false
        }
    }

    /**
     * Validates the server, then calls loginValid when the first component of the result is true
     * and loginInvalid otherwise; the callbacks run in the caller's coroutine.
     */
    private suspend fun checkServer(server: String, loginInvalid: suspend () -> Unit, loginValid: suspend () -> Unit) {
        if (serverDataRepository.validateServer(server).first) {
            loginValid()
        } else {
            loginInvalid()
        }
    }


}

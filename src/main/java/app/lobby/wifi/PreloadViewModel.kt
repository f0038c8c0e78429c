/*
 * Decides whether and when to preload game data, and exposes the related flows to the lobby.
 * onInitialize fetches remote configuration and stops unless it allows preloading and the
 * environment is production. When not already on Wi‑Fi, it then watches connectivity and starts a
 * preload the first time Wi‑Fi appears while the game state is still default. downloadStarted is
 * shared by that watcher and onRefresh, so each skips preloading once the other has set it.
 */
package app.lobby.wifi

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.networking.EnvironmentManager
import app.download.GameDataManager
import app.download.UpdateState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.NetworkState
import network.NetworkStateMonitor
import patcher.flow.PatcherFlows
import app.util.LogCategory
import app.util.logDebug

class PreloadViewModel(
    private val gameDataManager: GameDataManager,
    connectivityManager: NetworkStateMonitor,
    private val remoteConfiguration: PatcherFlows,
    private val environmentManager: EnvironmentManager
) : ViewModel(), LobbyActions {

    val gameState: StateFlow<UpdateState> = gameDataManager.stateFlowSource
    /**
     * The LobbyActions members are the same flow instances as the public properties above, not
     * copies.
     */
    override val pendingActions = gameState

    val connectivityState: StateFlow<NetworkState> = connectivityManager.stateFlow
    override val events = connectivityState

    private val mutableAutoPreload = MutableStateFlow(false)
    val autoPreload: StateFlow<Boolean> = mutableAutoPreload.asStateFlow()
    override val statusFlow = autoPreload

    val downloadStarted = mutableStateOf(false)

    private val mutablePreloadEnabled = MutableStateFlow(false)
    val preloadEnabled: StateFlow<Boolean> = mutablePreloadEnabled.asStateFlow()
    override val queueState = preloadEnabled

    override fun onInitialize() {
        viewModelScope.launch {
            // Fetch remote configuration
            remoteConfiguration.fetchState()
            // The flag mirrors the fetched remote value before the environment check, so it can
            // read true briefly even when that check then clears it.
            mutablePreloadEnabled.value = remoteConfiguration.updateFlow.value

            logDebug(LogCategory.PRELOAD, "ViewModel initialized. Preloading enabled: ${mutablePreloadEnabled.value}")
            if (!remoteConfiguration.updateFlow.value) {
                mutablePreloadEnabled.value = false
                logDebug(LogCategory.PRELOAD, "Preloading is disabled via remote config.")
                return@launch
            }

            // Check if the environment is production
            if (environmentManager.environment.config != EnvironmentConfig.ProdConfig) {
                mutablePreloadEnabled.value = false
                logDebug(
                    LogCategory.PRELOAD,
                    "Preloading is disabled for non-production environment: ${environmentManager.environment.config.id}"
                )
                return@launch
            }

            // If Wi‑Fi is already up at this point, the branch below does not run, so no preload
            // starts from initialization.
            val wasWifi = connectivityState.value == NetworkState.Connected.Wifi
            logDebug(LogCategory.PRELOAD, "ViewModel initialized. Was not connected to wifi: ${!wasWifi}")
            if (!wasWifi) {
                // Collecting a StateFlow never completes, so this coroutine stays suspended until
                // viewModelScope is cancelled. The downloadStarted check keeps later reconnects
                // from starting another preload.
                connectivityState.collect { state ->
                    logDebug(LogCategory.PRELOAD, "Network state changed to: $state")
                    if (state == NetworkState.Connected.Wifi &&
                        gameState.value == UpdateState.Default &&
                        !downloadStarted.value
                    ) {
                        gameDataManager.preloadGameData(true)
                        downloadStarted.value = true
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        viewModelScope.launch {
            if (!downloadStarted.value) {
                gameDataManager.preloadGameData(false)
                downloadStarted.value = true
            }
        }
    }

    override fun onToggle(isChecked: Boolean) {
        mutableAutoPreload.value = isChecked
    }

    /**
     * Clears the enabled flag first so observers of queueState react, then cancels downloads
     * through the data manager.
     */
    override fun onDismiss() {
        viewModelScope.launch {
            mutablePreloadEnabled.value = false
            gameDataManager.cancelDownloads()
        }
    }
}

/*
 * Tracks the device's default network as a NetworkState and exposes it through a read-only
 * StateFlow. On construction it first registers a default-network callback with the
 * ConnectivityManager, then seeds the state from the currently active network. Each callback and
 * the seeding step both go through updateState, which sets Disconnected for a null network and
 * otherwise classifies the network by its capabilities. Coroutines can suspend in
 * awaitNetworkState until the state matches a condition.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.util.LogCategory
import app.util.logDebugCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber

class NetworkStateMonitor(private val connectivityManager: ConnectivityManager) {

    /**
     * Starts as Disconnected so that collectors have a value before the first update.
     */
    private val state: MutableStateFlow<NetworkState> = MutableStateFlow(
        NetworkState.Disconnected
    )
    val stateFlow: StateFlow<NetworkState> = state.asStateFlow()

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                updateState(network)
            }

            // A network that is about to be lost is re-evaluated rather than dropped, so the state
            // stays connected while the network is still present.
            override fun onLosing(network: Network, maxMsToLive: Int) {
                updateState(network)
            }

            override fun onLost(network: Network) {
                updateState(null)
            }

            override fun onUnavailable() {
                updateState(null)
                super.onUnavailable()
            }

            fun onReserved(networkCapabilities: NetworkCapabilities) {
                updateState(null)
            }

            // A blocked network is treated as Disconnected, and an unblocked one is classified
            // again.
            override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
                updateState(if (blocked) null else network)
            }
        })

        // With no active network, the state is set to Disconnected directly and logged, without
        // going through updateState.
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            updateState(activeNetwork)
        } else {
            state.value = NetworkState.Disconnected
            Timber.logDebugCategory(LogCategory.NETWORK, "No active network found, setting state to Disconnected")
        }
    }

    private fun updateState(network: Network?) {
        if (network == null) {
            state.value = NetworkState.Disconnected
            Timber.logDebugCategory(LogCategory.NETWORK, "Network is null, setting state to Disconnected")
            return
        }
        // If capabilities come back null, both checks fall through to Disconnected.
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Wi-Fi is checked first, so a Wi-Fi network counts as Wifi even without the INTERNET
        // capability; a cellular network with INTERNET gives OtherNetwork.
        state.value = when {
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false -> NetworkState.Connected.Wifi
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false -> NetworkState.Connected.OtherNetwork
            else -> NetworkState.Disconnected
        }

        Timber.logDebugCategory(LogCategory.NETWORK, "Network status: ${state.value}")
    }

    /**
     * Because a StateFlow replays its current value, this returns at once when the present state
     * already matches; otherwise it returns true on the first matching state and never returns
     * false.
     */
    suspend fun awaitNetworkState(predicate: (NetworkState) -> Boolean): Boolean {
        // Suspends until the current state satisfies the predicate
        val waitBlock: suspend () -> NetworkState = {
            stateFlow.first { predicate(it) }
        }
        waitBlock()
        return true
    }
}

/*
 * Declares lobby callbacks that default to no-ops and four state flows that an implementer must
 * supply: update state, two boolean flags and network state.
 */
package app.lobby.wifi

import app.download.UpdateState
import kotlinx.coroutines.flow.StateFlow
import network.NetworkState

interface LobbyActions {
    fun onRefresh() {}

    fun onDismiss() {}

    fun onToggle(showConstraints: Boolean) {}

    fun onInitialize() {}

    val pendingActions: StateFlow<UpdateState>
    val statusFlow: StateFlow<Boolean>
    val events: StateFlow<NetworkState>
    val queueState: StateFlow<Boolean>
}

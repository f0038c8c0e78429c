package app.lobby.wifi

import app.ui.constants.l1_2
import app.ui.constants.y0_2
import network.NetworkState

/**
 * The four action callbacks default to no-ops, so implementers only need to supply the accessors.
 */
interface LobbyActions {
    fun onRefresh() {}

    fun onDismiss() {}

    fun onToggle(showConstraints: Boolean) {}

    fun onRetry() {}

    fun pendingActions(): y0_2
    fun statusFlow(): y0_2
    fun events(): l1_2<NetworkState>
    fun queueState(): y0_2
}

/*
 * Mirrors Wi-Fi availability into a Compose boolean state.
 */
package app.lobby.wifi

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState

class WifiNetworkCallback(private val connectivityManager: ConnectivityManager, private val connectedState: MutableState<Boolean>): ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // The result is true only when the network's capabilities report Wi-Fi transport. Null
        // capabilities give false.
        val connected = connectivityManager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        connectedState.value = connected
    }

    override fun onLost(network: Network) {
        // Any loss clears the flag, even if another Wi-Fi network is still up.
        connectedState.value = false
    }
}

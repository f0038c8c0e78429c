/*
 * Builds a network request limited to Wi-Fi transport and registers the given callback with it, so
 * the callback hears only about matching networks.
 */
package app.lobby.wifi

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class RegisterWifiCallback(private val manager: ConnectivityManager, private val callback: WifiNetworkCallback) {
    fun register() {
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

        manager.registerNetworkCallback(request, callback)
    }
}

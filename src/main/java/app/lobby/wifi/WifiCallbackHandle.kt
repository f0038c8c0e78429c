/*
 * Unregisters the Wi-Fi callback on disposal and ignores the IllegalArgumentException that
 * ConnectivityManager throws for a callback that is not registered.
 */
package app.lobby.wifi

import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectResult

class WifiCallbackHandle(private val connectivityManager: ConnectivityManager, private val networkCallback: WifiNetworkCallback) : DisposableEffectResult {

    override fun dispose() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (_: IllegalArgumentException) {}
    }
}

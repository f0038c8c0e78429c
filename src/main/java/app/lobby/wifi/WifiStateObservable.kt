/*
 * Exposes live Wi-Fi connectivity to a content lambda. The lambda receives false until the
 * callback reports an available Wi-Fi network.
 */
package app.lobby.wifi

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun WifiStateObservable(
    content: @Composable (Boolean) -> Unit
) {
    val context = LocalContext.current
    val connectivityManager = remember {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    val connectedState = remember {
        mutableStateOf(false)
    }

    // remember keeps one callback instance, so the unregistration in dispose targets the same
    // object that was registered.
    val networkCallback = remember {
        WifiNetworkCallback(connectivityManager, connectedState)
    }

    // Registration runs in a coroutine, so disposal can come first. In that case unregistration
    // throws, and WifiCallbackHandle swallows the exception.
    LaunchedEffect(Unit) {
        RegisterWifiCallback(connectivityManager, networkCallback).register()
    }

    DisposableEffect(Unit) {
        val handle = WifiCallbackHandle(connectivityManager, networkCallback)
        // Unregisters the callback when this composable leaves composition.
        onDispose(handle::dispose)
    }

    content(connectedState.value)
}

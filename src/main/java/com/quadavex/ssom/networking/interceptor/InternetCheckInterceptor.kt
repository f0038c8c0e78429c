/*
 * Fails OkHttp calls fast when the device has no usable transport, and otherwise lets the request
 * proceed while turning common DNS, connection, TLS, timeout and socket failures into
 * NoConnectivityException carrying the request URL. isConnected is checked before every proceed,
 * so no request leaves the device when it reports false.
 */
package com.quadavex.ssom.networking.interceptor

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.errors.NoConnectivityException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor for checking whether the device is connected to the internet.
 */
class InternetCheckInterceptor(private val connectivityManager: ConnectivityManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Thrown before chain.proceed, so later interceptors and the network never see the
        // request.
        if (!isConnected()) {
            throw NoConnectivityException(chain.request().url.toString(), "Not connected.")
        }

        val builder: Request.Builder = chain.request().newBuilder()
        // ConnectException is a SocketException subclass, so it must stay above the
        // SocketException clause to keep its own message; IOExceptions not listed here propagate
        // unchanged.
        try {
            return chain.proceed(builder.build())
        } catch (e: UnknownHostException) {
            throw NoConnectivityException(chain.request().url.toString(), "Unknown host: ${e.message}")
        } catch (e: ConnectException) {
            throw NoConnectivityException(chain.request().url.toString(), "Connect Exception: ${e.message}")
        } catch (e: SSLException) {
            throw NoConnectivityException(chain.request().url.toString(), "SSL Exception: ${e.message}")
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is not a SocketException, so it needs its own clause.
            throw NoConnectivityException(chain.request().url.toString(), "Socket Timeout Exception. ${e.message}")
        } catch (e: SocketException) {
            // Catch-all SocketException for errors not already caught above
            throw NoConnectivityException(chain.request().url.toString(), e.message ?: "")
        }
    }

    /**
     * Checks whether the device is connected to the internet.
     *
     * @return A boolean value indicating whether the device is connected to the internet.
     */
    private fun isConnected(): Boolean {
        // Capabilities carrying only other transports, such as TRANSPORT_VPN alone, count as
        // disconnected.
        val currentNetwork = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(currentNetwork) ?: return false
        return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }
}

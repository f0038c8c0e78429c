/*
 * Supplies the ConnectivityManager that the networking code needs.
 */
package com.quadavex.ssom.networking

import android.net.ConnectivityManager

interface NetworkingDepedencies {
  fun connectivityManager(): ConnectivityManager
}

package com.quadavex.ssom.networking.exception

import java.io.IOException

/**
 * Extends IOException so OkHttp passes it up the call chain like other network failures.
 */
class NoConnectivityException(url: String, message: String) : IOException("No connectivity available. URL: $url Message: $message")

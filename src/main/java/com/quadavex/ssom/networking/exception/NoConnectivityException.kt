package com.quadavex.ssom.networking.exception

import java.io.IOException

/**
 * Extends IOException so OkHttp passes it up the call chain like other network failures. Open:
 * app.errors.NoConnectivityException, the one InternetCheckInterceptor throws, extends it, so
 * handlers of either type catch it.
 */
open class NoConnectivityException(url: String, message: String) : IOException("No connectivity available. URL: $url Message: $message")

package app.errors

/**
 * Thrown by InternetCheckInterceptor. Subclasses IOException (through the networking package's
 * NoConnectivityException, which the older callers catch), so IOException handlers catch it too.
 */
class NoConnectivityException(
    url: String,
    message: String,
) : com.quadavex.ssom.networking.exception.NoConnectivityException(url, message)

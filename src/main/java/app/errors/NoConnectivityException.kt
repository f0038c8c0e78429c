package app.errors

import java.io.IOException

/**
 * Subclasses IOException, so IOException handlers catch it too.
 */
class NoConnectivityException(
    url: String,
    message: String,
) : IOException("No connectivity available. URL: $url Message: $message")

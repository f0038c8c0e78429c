// Stand-in for the Singular SDK's configuration builder (the SDK is not served here): holds the
// values the app sets, for the Singular stand-in.
package com.singular.sdk

class SingularConfig(val apiKey: String, val secret: String) {
    var sessionTimeoutSec = 0L
        private set
    var loggingEnabled = false
        private set
    var logLevel = 0
        private set
    var customUserId: String? = null
        private set

    fun withSessionTimeoutInSec(seconds: Long) = apply { sessionTimeoutSec = seconds }
    fun withLoggingEnabled() = apply { loggingEnabled = true }
    fun withLogLevel(level: Int) = apply { logLevel = level }
    fun withCustomUserId(userId: String) = apply { customUserId = userId }
}

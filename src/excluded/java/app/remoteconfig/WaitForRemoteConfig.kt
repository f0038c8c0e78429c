/*
 * Suspends until remote configuration initializes, throwing TimeoutCancellationException if that
 * takes over ten seconds.
 */
package app.remoteconfig

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

suspend fun RemoteConfigurationImpl.waitForRemoteConfig() {
    coroutineScope {
        withTimeout(10_000L) {
            waitForInitialization()
        }
    }
}

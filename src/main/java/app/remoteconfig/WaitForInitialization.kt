package app.remoteconfig

import app.util.LogCategory
import app.util.logDebugCategory
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Suspends until the remote-config [ConfigState] has been activated.
 * Logs debug messages while it waits.
 */
suspend fun waitForInitialization(remoteConfig: RemoteConfigProperties) {
    // Polls every 500 ms with no timeout. If activated never becomes true, this suspends until the
    // coroutine is cancelled.
    while (!remoteConfig.firebaseRemoteConfigDefaults.activated) {
        delay(500L)
        Timber.logDebugCategory(LogCategory.REMOTECONFIG, "Waiting for Remote Config initialization...")
    }
    Timber.logDebugCategory(LogCategory.REMOTECONFIG, "Remote Config initialized.")
}

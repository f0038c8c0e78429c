package app.di

import app.remoteconfig.ConfigActivateContinuation
import app.remoteconfig.ConfigFetchContinuation
import app.remoteconfig.RemoteConfigFetchListener
import app.remoteconfig.RemoteConfigFlags
import com.quadavex.ssom.application.QuadaVexApplication

/**
 * Fetches and activates Remote Config over the flags' defaults; the fetch listener marks the
 * configuration initialized when it completes.
 */
class RemoteConfigInstaller(private val application: QuadaVexApplication) {
    fun run() {
        val flags = application.remoteConfig as RemoteConfigFlags
        val remoteConfig = flags.getConfigInstance()
        remoteConfig.ensureInitialized()
            .continueWithTask(ConfigActivateContinuation(remoteConfig))
            .continueWithTask(ConfigFetchContinuation(remoteConfig))
            .addOnCompleteListener(RemoteConfigFetchListener(remoteConfig, flags.firebaseRemoteConfigDefaults))
    }
}

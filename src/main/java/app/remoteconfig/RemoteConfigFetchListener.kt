/*
 * Completion handler for the fetch-and-activate chain. It logs whether the task succeeded and
 * every current key and value, then marks the shared ConfigState as activated.
 */
package app.remoteconfig

import app.util.LogCategory
import app.util.logDebug
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigFetchListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val state: ConfigState
) : OnCompleteListener<Boolean> {
    override fun onComplete(fetch: Task<Boolean>) {
        logDebug(LogCategory.REMOTECONFIG, "Fetch & Activate Remote Config. Success? ${fetch.isSuccessful}")
        remoteConfig.all.forEach { (key, value) ->
            logDebug(LogCategory.REMOTECONFIG, "\t$key: ${value.asString()}")
        }

        remoteConfig.all
            .mapNotNull { (key, value) ->
                try {
                    key to value.asBoolean()
                } catch (ex: IllegalArgumentException) {
                    null
                }
            }
            .filter { it.second }
            .joinToString(",") { it.first }

        // Set whether or not the task succeeded, so the flag records that the attempt finished,
        // not that it worked.
        state.activated = true
    }
}

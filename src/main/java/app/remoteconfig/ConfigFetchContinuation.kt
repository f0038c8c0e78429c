/*
 * Task continuation that ignores its input and activates the fetched Remote Config values,
 * returning the Boolean task that RemoteConfigFetchListener receives.
 */
package app.remoteconfig

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ConfigFetchContinuation(
    private val remoteConfig: FirebaseRemoteConfig
) : Continuation<Void, Task<Boolean>> {
    override fun then(task: Task<Void>): Task<Boolean> =
        remoteConfig.activate()
}

/*
 * Task continuation that ignores its input task and starts a Remote Config fetch with a
 * zero-second minimum fetch interval.
 */
package app.remoteconfig

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ConfigActivateContinuation(
    private val remoteConfig: FirebaseRemoteConfig
) : Continuation<Void, Task<Void>> {
    override fun then(task: Task<Void>): Task<Void> =
        remoteConfig.fetch(0L)
}

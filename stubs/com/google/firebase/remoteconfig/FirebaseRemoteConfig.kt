// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here): only
// the members the app calls. No config server answers on this host, so a fetch brings nothing new
// and the active values are the defaults the app sets, read as strings as the real one stores them.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private var active: Map<String, String> = emptyMap()

    @Synchronized
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        defaults.clear()
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult(null)

    /** True when the active values changed. */
    @Synchronized
    fun activate(): Task<Boolean> {
        val changed = active != defaults
        active = HashMap(defaults)
        return Tasks.forResult(changed)
    }

    fun ensureInitialized(): Task<Void> = Tasks.forResult(null)

    val all: Map<String, FirebaseRemoteConfigValue>
        @Synchronized get() = (defaults + active).mapValues { FirebaseRemoteConfigValue(it.value) }

    private fun value(key: String) = all[key] ?: FirebaseRemoteConfigValue("")

    fun getString(key: String): String = value(key).asString()

    fun getBoolean(key: String): Boolean = runCatching { value(key).asBoolean() }.getOrDefault(false)

    fun getLong(key: String): Long = value(key).asString().toLongOrNull() ?: 0L

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * lazyInit copies values on first read; later changes to values never appear in it.
 */
class ConfigState {
    val values = HashMap<String, Any>()
    var activated: Boolean = false
    val lazyInit by lazy {
        values.toMap()
    }

    /**
     * The Remote Config instance, with the values registered before its first read as defaults.
     */
    val configInstance: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(lazyInit) }
    }
}

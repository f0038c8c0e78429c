/*
 * Exposes typed Firebase Remote Config values as delegated properties of a subclass. Each property
 * returns a RemoteConfigField holding the remote value, its default, title, description and, for
 * preference-backed booleans, any locally stored override. When a subclass declares a property,
 * provideDelegate fixes its key and records its default in a shared map. The Firebase instance is
 * created lazily on first read or fetch and passes that map to Firebase as defaults.
 * bindApplication must run before any preference-backed value is read, because the preference
 * store is set only there.
 */
package com.quadavex.ssom.firebase

import android.app.Application
import androidx.datastore.preferences.core.PreferencesKeys
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.quadavex.ssom.prefsdata.PreferenceData
import com.quadavex.ssom.prefsdata.PreferenceDataStore
import com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl
import kotlin.properties.Delegates
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/**
 * Base class for a set of Firebase Remote Config values, declared as delegated properties.
 */
abstract class IFirebaseRemoteConfig(private val devMode: Boolean = false) {

    /**
     * Set only by bindApplication. Reading a preference-backed property before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferenceDataStore: PreferenceDataStore
    /**
     * Filled by provideDelegate while the subclass's properties are initialised, so it is complete
     * before the lazy instance below first reads it. A repeated key keeps the last default
     * written.
     */
    private val defaults: HashMap<String, Any?> = HashMap()

    /** Instance of [FirebaseRemoteConfig]. */
    private val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        // Create the config.
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = remoteConfigSettings {
            // Outside dev mode, a fetch reuses values cached within the last hour (3600 seconds).
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        Timber.d("[Remote Config] Default: $defaults")
        // Chains setting defaults, then activating previously fetched values, then a fetch whose
        // result this chain does not activate. Dev mode fetches with a zero interval, so the cache
        // is bypassed.
        remoteConfig
            .setDefaultsAsync(defaults)
            .continueWithTask { remoteConfig.activate() }
            .continueWithTask {
                if (devMode) remoteConfig.fetch(0) else remoteConfig.fetch()
            }

        // Runs alongside the chain above and activates whatever it fetches. Its outcome is only
        // logged.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            Timber.d("[Remote Config] Fetch & Activate Remote Config. Success? ${it.isSuccessful}")
        }

        remoteConfig
    }

    fun bindApplication(application: Application) {
        Timber.d("[Feature Flags] Application bound.")
        this.preferenceDataStore = PreferenceDataStoreImpl(application)
    }

    /**
     * Fetches without activating. Values read afterwards change only once something activates
     * them, such as the fetchAndActivate started on first use.
     */
    fun fetch(): Task<Boolean> {
        val fetchTask = if (devMode) {
            firebaseRemoteConfig.fetch(0) // No cache!
        } else {
            firebaseRemoteConfig.fetch()
        }
        // continueWith completes normally even when the fetch fails, turning a failure into false
        // rather than a failed task.
        return fetchTask.continueWith { it.isSuccessful }
    }

    /**
     * Each factory pairs a default with the matching FirebaseRemoteConfig getter. When key is
     * null, the property's own name becomes the remote key.
     */
    protected fun remoteConfigStringValue(key: String? = null, defaultValue: String? = null, title: String?, description: String?) =
        FirebaseRemoteConfigDelegate(
            defaultValue = defaultValue,
            remoteKey = key,
            title = title,
            description = description,
            getMethod = { firebaseRemoteConfig.getString(it) })

    protected fun remoteConfigBooleanValue(key: String? = null, defaultValue: Boolean = false, title: String?, description: String?) =
        FirebaseRemoteConfigDelegate(
            defaultValue = defaultValue,
            remoteKey = key,
            title = title,
            description = description,
            getMethod = { firebaseRemoteConfig.getBoolean(it) })

    /**
     * Boolean value that can be overridden locally by a value stored in a backing preference.
     */
    protected fun remoteConfigPreferenceBackedBooleanValue(key: String? = null, defaultValue: Boolean = false, title: String?, description: String?): FirebaseRemoteConfigDelegate<Boolean> =
        PreferenceData(PreferencesKeys.booleanKey("$PREFS_PREFIX$key"), defaultValue).let { preferenceBackedBoolean ->
            FirebaseRemoteConfigDelegate(
                defaultValue = defaultValue,
                remoteKey = key,
                title = title,
                description = description,
                getMethod = { firebaseRemoteConfig.getBoolean(it) },
                getValueFromLocalStorageMethod = { preferenceDataStore.getFirstPreferenceOrNullBlocking(preferenceBackedBoolean) },
                backingPreference = preferenceBackedBoolean)
        }

    protected fun remoteConfigDoubleValue(key: String? = null, defaultValue: Double = 0.0, title: String?, description: String?) =
        FirebaseRemoteConfigDelegate(
            defaultValue = defaultValue,
            remoteKey = key,
            title = title,
            description = description,
            getMethod = { firebaseRemoteConfig.getDouble(it) })

    protected fun remoteConfigLongValue(key: String? = null, defaultValue: Long = 0, title: String?, description: String?) =
        FirebaseRemoteConfigDelegate(
            defaultValue = defaultValue,
            remoteKey = key,
            title = title,
            description = description,
            getMethod = { firebaseRemoteConfig.getLong(it) })


    /**
     * Reads the value as a Long and narrows it, so values outside Int range wrap; for example,
     * 3000000000 becomes -1294967296.
     */
    protected fun remoteConfigIntValue(key: String? = null, defaultValue: Int = 0, title: String?, description: String?) =
        FirebaseRemoteConfigDelegate(
            defaultValue = defaultValue,
            remoteKey = key,
            title = title,
            description = description,
            getMethod = { firebaseRemoteConfig.getLong(it).toInt() })


    /**
     * A [ReadOnlyProperty] that handles all of the feature-flaggy stuff for Firebase Remote Config.
     *
     * @param defaultValue Default [T].
     * @param remoteKey The string key for the remote config.
     * @param getMethod The getter method on [FirebaseRemoteConfig], eg [FirebaseRemoteConfig.getString], [FirebaseRemoteConfig.getBoolean].
     */
    class FirebaseRemoteConfigDelegate<T : Any?>(private val defaultValue: T, private val remoteKey: String?, private val title: String?, private val description: String?, val getMethod: (String) -> T, private val getValueFromLocalStorageMethod: ((String) -> T)? = null, private val backingPreference: PreferenceData<T>? = null) : ReadOnlyProperty<IFirebaseRemoteConfig, RemoteConfigField<T>> {

        /** Lateinit (which uses variable name) or remote config key from delegate [provideDelegate] */
        var key: String by Delegates.notNull()

        // Builds a new field on every access, so the getter, and for preference-backed values a
        // blocking preference read, run each time. The value field holds the remote or default
        // value even when an override exists.
        override fun getValue(thisRef: IFirebaseRemoteConfig, property: KProperty<*>): RemoteConfigField<T> {
            // Null for delegates without local storage and when no preference has been stored,
            // which gives isOverridden false.
            val storedValue = getValueFromLocalStorageMethod?.invoke(key)
            return RemoteConfigField(title = title, description = description, value = getMethod(key), remoteKey = key, defaultValue = defaultValue, isOverridden = storedValue != null, overriddenValue = storedValue, backingData = backingPreference)
        }

        operator fun provideDelegate(
            thisRef: IFirebaseRemoteConfig,
            property: KProperty<*>
        ): FirebaseRemoteConfigDelegate<T> {
            // For example, val newUi by remoteConfigBooleanValue(title = null, description = null)
            // gets the key "newUi" and puts false in defaults under it.
            key = remoteKey ?: property.name
            thisRef.defaults[key] = defaultValue
            // Returning the same instance makes it the property's delegate, so getValue later uses
            // the key set here.
            return this
        }
    }

    companion object {
        /**
         * Prepended to the key argument to name the DataStore boolean that overrides a
         * preference-backed value.
         */
        private const val PREFS_PREFIX = "pref_remoteconfig_"
    }
}

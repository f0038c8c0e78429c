/*
 * Builds property delegates that read booleans and longs from a remote config instance, where
 * booleans can be overridden by a value kept in a preferences store, and returns each read as a
 * RemoteConfigValue. Declaring a delegated property calls provideDelegate, which fixes the key and
 * records the default in the shared ConfigState map. Each later read goes through getValue, whose
 * remote lookup calls getConfigInstance and so marks that state activated, which is the condition
 * waitForInitialization polls for. preferenceDataStore must be assigned before any
 * preference-backed value is read.
 */
package app.remoteconfig

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.prefsdata.PreferenceData
import com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl as PreferenceStoreImpl
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KProperty

/**
 * Base class that provides property delegates to Firebase Remote Config or local storage.
 */
abstract class RemoteConfigProperties(
    internal val firebaseRemoteConfigDefaults: ConfigState
) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * happens on the first read of a preference-backed property or a RemoteConfigDelegate that has
     * a preference.
     */
    lateinit var preferenceDataStore: PreferenceStoreImpl

    // Reading the instance marks the configuration as activated.
    fun getConfigInstance() = firebaseRemoteConfigDefaults.let { defaults ->
        val instance = defaults.configInstance
        // This only changes the flag from false to true; nothing in this class resets it.
        if (!defaults.activated) {
            defaults.activated = true
        }
        instance
    }

    fun booleanConfig(customKey: String?, key: String,
                      defaultValue: Boolean, sourceKey: String): ConfigProperty<Boolean> {

        return ConfigProperty(defaultValue, customKey, key, sourceKey, { getConfigInstance().getBoolean(it) }, null, null)
    }

    fun longConfig(customKey: String, key: String,
                   sourceKey: String, defaultValue: Long): ConfigProperty<Long> {

        return ConfigProperty(defaultValue, customKey, key, sourceKey, { getConfigInstance().getLong(it) }, null, null)
    }

    fun preferenceBackedConfig(customKey: String,
                               key: String, defaultValue: Boolean, sourceKey: String): ConfigProperty<Boolean> {

        // The stored key gets a prefix, so customKey "beta" is kept under "pref_remoteconfig_beta"
        // and cannot collide with other preference keys.
        val preferenceStore = PreferenceData(booleanPreferencesKey("pref_remoteconfig_" + customKey), defaultValue)
        return ConfigProperty(
            defaultValue, customKey, key, sourceKey,
            { getConfigInstance().getBoolean(it) }, PreferenceFlagReader(this, preferenceStore),
            preferenceStore
        )
    }

    /**
     * The name becomes the label on each RemoteConfigValue and key becomes the custom key;
     * description goes into booleanConfig's key argument. The two helpers below map their
     * arguments the same way.
     */
    fun remoteConfigFlag(key: String, name: String, description: String, defaultValue: Boolean) =
        booleanConfig(key, description, defaultValue, name)

    fun remoteConfigLongFlag(key: String, name: String, description: String, defaultValue: Long) =
        longConfig(key, description, name, defaultValue)

    fun settingsFlag(key: String, name: String, description: String, defaultValue: Boolean) =
        preferenceBackedConfig(key, description, defaultValue, name)

    /**
     * A value read with [readValue] under [key]; a stored [preference] wins over it, and
     * [onValueChanged] hears each remote value that differs from the stored one.
     */
    class RemoteConfigDelegate<T>(
        private val defaultValue: T,
        private val key: String,
        private val name: String,
        @Suppress("unused") description: String,
        private val readValue: (String) -> T,
        private val onValueChanged: ((T) -> Unit)?,
        private val preference: PreferenceData<T>?,
    ) {
        operator fun getValue(thisRef: RemoteConfigProperties, property: KProperty<*>): RemoteConfigValue<T> {
            val remoteValue = readValue(key)
            val stored = preference?.let { thisRef.preferenceDataStore.getFirstPreferenceOrNullBlocking(it) }
            // With no stored preference, stored is null, so any non-null remote value counts as
            // different and the callback is invoked.
            if (remoteValue != stored) onValueChanged?.invoke(remoteValue)
            val preferenceValue = preference?.let { thisRef.preferenceDataStore.getFirstPreferenceOrNullBlocking(it) }
            return RemoteConfigValue(name, remoteValue, key, defaultValue, preferenceValue != null, preferenceValue, preference)
        }

        operator fun provideDelegate(thisRef: RemoteConfigProperties, property: KProperty<*>): RemoteConfigDelegate<T> {
            thisRef.firebaseRemoteConfigDefaults.values[key] = defaultValue as Any
            return this
        }
    }

    class ConfigProperty<T>(
        private val defaultValue: T,
        private val customKey: String?,
        key: String,
        private val remoteKey: String,
        private val remoteValueReader: (String) -> T,
        private val preferenceValueReader: ((String) -> T?)?,
        private val preferenceStore: PreferenceData<T>?
    ) {
        private var keyHolder: String? = null

        /**
         * Throws IllegalStateException if getValue runs before provideDelegate has set keyHolder.
         */
        private val key: String
            get() = checkNotNull(keyHolder) { "Property key should be initialized before get." }

        operator fun getValue(thisRef: RemoteConfigProperties, property: KProperty<*>
        ): RemoteConfigValue<T> {
            // PreferenceFlagReader ignores this key and reads its fixed store; a null result means
            // there is no override, so the remote value is used.
            val preferenceValue = preferenceValueReader?.invoke(key)
            return RemoteConfigValue(
                remoteKey,
                remoteValueReader(key), key, defaultValue,
                hasPreference = preferenceValue != null,
                preferenceValue = preferenceValue,
                source = preferenceStore
            )
        }

        operator fun provideDelegate(thisRef: RemoteConfigFlags, property: KProperty<*>): ConfigProperty<T> {

            // Without a custom key the Kotlin property name is used; for example, a property named
            // darkMode registers its default under "darkMode".
            val key = customKey ?: property.name
            keyHolder = key
            thisRef.firebaseRemoteConfigDefaults.values[this.key] = defaultValue as Any
            return this
        }
    }
}

/*
 * Backs a property declared with by on one DataStore key; getValue and setValue forward to get and
 * set, which block the calling thread until the read or the edit finishes.
 */
package app.prefsdata

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * One DataStore value, read and written synchronously: [defaultValue] until a value is stored.
 */
class PreferenceDelegate<T>(
    private val dataStore: DataStore<Preferences>,
    private val preferenceKey: Preferences.Key<T>,
    private val defaultValue: T,
) : ReadWriteProperty<Any?, T> {
    /**
     * Takes the current snapshot once; a missing key yields defaultValue.
     */
    fun get(): T = runBlocking { dataStore.data.first()[preferenceKey] ?: defaultValue }

    fun set(value: T) {
        // edit returns after the change is written, so a following get sees it.
        runBlocking { dataStore.edit { it[preferenceKey] = value } }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)
}

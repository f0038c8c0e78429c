/*
 * Reads and writes typed preference keys in an injected Preferences DataStore. Reads substitute
 * the key's default when the value is absent, except the blocking read, which returns null. Every
 * write goes through the private edit helper, which moves to the IO dispatcher before each
 * transactional DataStore edit. Putting a null value removes the key instead of storing it.
 */
package com.quadavex.ssom.prefsdata

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.edit
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class PreferenceDataStoreImpl @Inject constructor(private val dataStore: DataStore<Preferences>): PreferenceDataStore {
    override suspend fun <T> getPreference(preference: PreferenceData<T>) = dataStore.data
            .catch {
                // An I/O failure while reading yields empty preferences instead of an error
                if (it is IOException)
                    emit(emptyPreferences())
                else
                    throw it
            }
            .map {
                // This runs for each emission, so the flow emits again on every store change, and
                // a missing key yields the default.
                it[preference.key] ?: preference.default
            }

    /**
     * This takes one snapshot without getPreference's IOException fallback, so read failures
     * propagate to the caller.
     */
    override suspend fun <T> getFirstPreference(preference: PreferenceData<T>) = dataStore.data.first()[preference.key] ?: preference.default

    override fun <T> getFirstPreferenceOrNullBlocking(preference: PreferenceData<T>): T? =
        runBlocking {
            // No default is applied here, so an absent key returns null, and runBlocking holds the
            // calling thread until the first snapshot arrives.
            dataStore.data.first()[preference.key]
        }

    override suspend fun <T> putPreference(preference: PreferenceData<T>, value: T?) {
        value?.let {v ->
            edit {
                it[preference.key] = v
            }
        } ?: run {
            // A null value deletes the key, so later reads fall back to the default.
            removePreference(preference)
        }
    }

    override suspend fun <T> removePreference(preference: PreferenceData<T>) {
        edit {
            it.remove(preference.key)
        }
    }

    // DataStore runs an edit's transform in its caller's context; on IO it never waits for a main
    // thread held by a blocking write to the same store (app.prefsdata.PreferenceDelegate).
    private suspend fun edit(transform: suspend (MutablePreferences) -> Unit) =
        withContext(Dispatchers.IO) { dataStore.edit(transform) }

    override suspend fun <T> clearAllPreferences() {
        edit {
            it.clear()
        }
    }
}

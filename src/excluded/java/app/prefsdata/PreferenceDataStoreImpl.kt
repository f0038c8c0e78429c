/*
 * Stores, removes and reads single preferences in a Preferences DataStore, each keyed by a
 * DefaultValueKey whose default value replaces a missing entry.
 */
package app.prefsdata

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings.DefaultValueKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class PreferenceDataStoreImpl(
    private val dataStore: DataStore<Preferences>,
) : PreferenceStore {
    // A null value removes the preference instead of storing it.
    override suspend fun putPreference(key: DefaultValueKey<Any>, value: Any?) {
        if (value != null) {
            dataStore.edit(PutPreferenceAction(key, value))
        } else {
            dataStore.edit(RemovePreferenceAction(key))
        }
    }

    /**
     * On this live flow, IOException reads become empty preferences, so the key's default is
     * emitted; other errors still propagate.
     */
    override fun getPreference(key: DefaultValueKey<Any>): Flow<Any?> =
        PreferenceFlow(dataStore.data.catch { ReadErrorRecovery(it) }, key)

    /**
     * Reads one snapshot with no error recovery, so an IOException reaches the caller.
     */
    override suspend fun getFirstPreference(key: DefaultValueKey<Any>): Any? =
        dataStore.data.first()[key.key] ?: key.default
}

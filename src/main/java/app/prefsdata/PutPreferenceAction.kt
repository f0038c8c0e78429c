/*
 * Edit block for DataStore.edit that stores the value under the key, overwriting any earlier
 * value.
 */
package app.prefsdata

import androidx.datastore.preferences.core.MutablePreferences
import app.settings.DefaultValueKey

class PutPreferenceAction(
    private val key: DefaultValueKey<Any>,
    private val value: Any,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key.key] = value
    }
}

/*
 * Edit block for DataStore.edit that deletes the key; if the key is absent, the preferences stay
 * unchanged.
 */
package app.prefsdata

import androidx.datastore.preferences.core.MutablePreferences
import app.settings.DefaultValueKey

class RemovePreferenceAction(
    private val key: DefaultValueKey<Any>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(key.key)
    }
}

/*
 * Pairs a DataStore Preferences key with a default value of the same type.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences

interface DefaultValueKey<T> {
    val key: Preferences.Key<T>
    val default: T
}

/*
 * Pairs a typed DataStore preferences key with the default value that reads fall back to when the
 * key is unset.
 */
package com.quadavex.ssom.prefsdata

import androidx.datastore.preferences.core.Preferences
import app.settings.DefaultValueKey

data class PreferenceData<T>(override val key: Preferences.Key<T>, override val default: T) : DefaultValueKey<T>

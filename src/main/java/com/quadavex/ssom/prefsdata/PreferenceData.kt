package com.quadavex.ssom.prefsdata

import androidx.datastore.preferences.core.Preferences

/**
 * Reads return default when key is absent, except the blocking read.
 */
data class PreferenceData<T>(val key: Preferences.Key<T>, val default: T)

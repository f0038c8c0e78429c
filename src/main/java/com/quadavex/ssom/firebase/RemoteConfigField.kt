package com.quadavex.ssom.firebase

import com.quadavex.ssom.prefsdata.PreferenceData

class RemoteConfigField<T>(
    val title: String?,
    val description: String?,
    private val baseValue: T,

    val key: String,
    val defaultValue: T,

    // What the actual user has set this to
    var setByUser: Boolean = false,
    var userValue: T? = null,

    // The preference value backing the remote config
    val backingPreference: PreferenceData<T>? = null
) {
    val value: T
        get() {
            // A user override wins; an override whose userValue is null falls back to
            // defaultValue, never baseValue.
            return if (setByUser)
                userValue ?: defaultValue
            else
                baseValue
        }
}

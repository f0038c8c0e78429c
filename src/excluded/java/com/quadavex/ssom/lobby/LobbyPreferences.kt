package com.quadavex.ssom.lobby

import androidx.datastore.preferences.core.intPreferencesKey

import com.quadavex.ssom.prefsdata.PreferenceData

/**
 * The session count reads as 0 until a value has been written.
 */
object LobbyPreferences {

    /**
     * The preference that stores the session count.
     */
    val SESSION_COUNT = PreferenceData(
        name = intPreferencesKey("session_count"),
        defaultValue = 0,
    )

}

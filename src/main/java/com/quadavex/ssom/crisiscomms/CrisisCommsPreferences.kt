/*
 * Declares the stored integer preference lastCrisisMessage, defaulting to -1.
 */
package com.quadavex.ssom.crisiscomms

import androidx.datastore.preferences.core.intPreferencesKey

import com.quadavex.ssom.prefsdata.PreferenceData

object CrisisCommsPreferences {
    val LAST_CRISIS_MESSAGE = PreferenceData(intPreferencesKey("lastCrisisMessage"), -1)
}

/*
 * Declares the DataStore keys and defaults for when the review prompt was last shown and how it
 * was answered. FeedbackRequest reads both.
 */
package com.quadavex.ssom.reviewprompt

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.quadavex.ssom.prefsdata.PreferenceData

object FeedbackRequestPreferences {

    val REVIEW_PROMPT_LAST_SHOWN_TIMESTAMP_MILLIS = PreferenceData(
        key = longPreferencesKey("reviewPromptLastShown"), defaultValue = 0L
    )

    val REVIEW_PROMPT_LAST_RESPONSE = PreferenceData(
        key = stringPreferencesKey("reviewPromptLastResponse"), defaultValue = ""
    )

}

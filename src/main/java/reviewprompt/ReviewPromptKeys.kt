/*
 * Defines the DataStore keys and defaults for the prompt: the last shown time and the last answer,
 * which default to 0 and an empty string until first written.
 */
package reviewprompt

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.prefsdata.PreferenceData

object ReviewPromptKeys {
    val lastShown = PreferenceData(longPreferencesKey("reviewPromptLastShown"), 0L)
    val lastResponse = PreferenceData(stringPreferencesKey("reviewPromptLastResponse"), "")
}

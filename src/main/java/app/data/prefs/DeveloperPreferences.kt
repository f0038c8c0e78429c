package app.data.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.prefsdata.PreferenceDelegate

/** Developer overrides of the country the age gate and the registration use; empty: none. */
class DeveloperPreferences(dataStore: DataStore<Preferences>) {
    var developerPelneFenCountryCode: String by
        PreferenceDelegate(dataStore, stringPreferencesKey("developer_pelnefen_country"), "")
    var developerRegistrationCountry: String by
        PreferenceDelegate(dataStore, stringPreferencesKey("developer_registration_country"), "")
}

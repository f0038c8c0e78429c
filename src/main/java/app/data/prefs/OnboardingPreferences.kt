package app.data.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.prefsdata.PreferenceDelegate
import app.settings.Switchable

/** Whether the user's onboarding is done and its overlay has been shown. */
class OnboardingPreferences(dataStore: DataStore<Preferences>) : Switchable {
    private val ready = PreferenceDelegate(dataStore, booleanPreferencesKey("onboarding_ready"), false)
    var onboardingOverlayShown: Boolean by
        PreferenceDelegate(dataStore, booleanPreferencesKey("onboarding_overlay_shown"), false)

    private val saveCredentials = PreferenceDelegate(dataStore, booleanPreferencesKey("save_credentials"), false)

    override fun isReady() = ready.get()

    /** The onboarding is done: later starts go to the lobby. */
    fun setReady() = ready.set(true)

    /** Drops the pending offer to save the login credentials. */
    fun clearSaveCredentials() = saveCredentials.set(false)

    override fun reset() {
        ready.set(false)
        onboardingOverlayShown = false
    }
}

/*
 * Keeps values about the logged-in session in the preferences DataStore, each under its own key
 * with its own default, behind a PreferenceDelegate that the methods only get or set. No method
 * touches two keys, so each setter stands alone and callers choose the order.
 */
package app.data.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.prefsdata.PreferenceDelegate

/**
 * What the app keeps about the logged-in session: the session count, a fresh login, the last
 * survey shown and the limited-account dialog flags. Logging out resets it.
 */
class SessionPreferences(dataStore: DataStore<Preferences>) {
    /**
     * Defaults to true, so a store that was never written counts as a fresh login; only a setter
     * exists here.
     */
    private val freshLogin = PreferenceDelegate(dataStore, booleanPreferencesKey("fresh_login"), true)
    /**
     * Read again on every access of sessionCount, never cached; 0 until setSessionCount stores a
     * value.
     */
    private val storedSessionCount = PreferenceDelegate(dataStore, intPreferencesKey("session_count"), 0)
    /**
     * Empty by default, and getLastSurveyShownId returns that empty string as is when nothing has
     * been stored.
     */
    private val lastSurveyShownId = PreferenceDelegate(dataStore, stringPreferencesKey("last_survey_shown_id"), "")
    /**
     * Both dialog flags default to false; only this next-login flag has a reader here.
     */
    private val limitedAccountDialogOnNextLogin =
        PreferenceDelegate(dataStore, booleanPreferencesKey("limited_account_dialog_next_login"), false)
    private val hasSeenLimitedAccountDialog =
        PreferenceDelegate(dataStore, booleanPreferencesKey("limited_account_dialog_seen"), false)
    /**
     * Write-only here, defaulting to false.
     */
    private val notificationsEnabled = PreferenceDelegate(dataStore, booleanPreferencesKey("notifications_enabled"), false)

    val sessionCount: Int get() = storedSessionCount.get()

    fun setSessionCount(count: Int) = storedSessionCount.set(count)
    fun setFreshLogin(fresh: Boolean) = freshLogin.set(fresh)
    fun setLastSurveyShownId(id: String) = lastSurveyShownId.set(id)
    fun getLastSurveyShownId(): String = lastSurveyShownId.get()
    fun setShouldShowLimitedAccountDialogOnNextLogin(show: Boolean) = limitedAccountDialogOnNextLogin.set(show)
    fun shouldShowLimitedAccountDialogOnNextLogin(): Boolean = limitedAccountDialogOnNextLogin.get()
    fun setHasSeenLimitedAccountDialog(seen: Boolean) = hasSeenLimitedAccountDialog.set(seen)
    fun setNotificationsEnabled(enabled: Boolean) = notificationsEnabled.set(enabled)
}

/** The same store under the name the account repository uses. */
typealias StateSavingPreferences = SessionPreferences

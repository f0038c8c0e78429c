/*
 * Persists the user's answers, tokens and flags in the preferences DataStore, most as delegated
 * properties whose reads and writes go straight to one key with a default. The temporary account's
 * session is the exception: it is stored as a string, converted to and from null by getSessionJson
 * and setSessionJson, and the temporary-account methods only forward to those two.
 */
package app.data.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.prefsdata.PreferenceDelegate

/**
 * The app's stored answers and tokens: the age gate, consents, FCM token, theme, the temporary
 * account and first-run flags.
 */
class UserPreferences(dataStore: DataStore<Preferences>) {
    /**
     * Age defaults to 0 and both flags to false, so an unanswered age gate reads as not completed
     * and not a minor.
     */
    var pelneFenAge: Int by PreferenceDelegate(dataStore, intPreferencesKey("pelnefen_age"), 0)
    var pelneFenCompleted: Boolean by PreferenceDelegate(dataStore, booleanPreferencesKey("pelnefen_completed"), false)
    var pelneFenIsMinor: Boolean by PreferenceDelegate(dataStore, booleanPreferencesKey("pelnefen_is_minor"), false)
    var groupConsents: Set<String> by PreferenceDelegate(dataStore, stringSetPreferencesKey("group_consents"), emptySet())
    /**
     * The token defaults to empty and both timestamps to 0L, so a stored 0 cannot be told apart
     * from no value.
     */
    var firebaseFcmToken: String by PreferenceDelegate(dataStore, stringPreferencesKey("fcm_token"), "")
    var firebaseFcmTokenTimestamp: Long by PreferenceDelegate(dataStore, longPreferencesKey("fcm_token_timestamp"), 0L)
    var firebaseFcmTokenLastSuccesfulRefreshTimestamp: Long by
        PreferenceDelegate(dataStore, longPreferencesKey("fcm_token_last_refresh"), 0L)
    var lobbyTheme: String by PreferenceDelegate(dataStore, stringPreferencesKey("lobby_theme"), "")
    var autofillEmail: String by PreferenceDelegate(dataStore, stringPreferencesKey("autofill_email"), "")
    /**
     * Unlike the other flags it starts true, so a new install counts as a first session until set
     * false.
     */
    var firstSession: Boolean by PreferenceDelegate(dataStore, booleanPreferencesKey("first_session"), true)
    var firstRegisterSuccess: Boolean by PreferenceDelegate(dataStore, booleanPreferencesKey("first_register_success"), false)

    /**
     * Private so only the two conversion methods below reach the raw string.
     */
    private val sessionJson = PreferenceDelegate(dataStore, stringPreferencesKey("temporary_account"), "")
    private val temporaryAccountComplete =
        PreferenceDelegate(dataStore, booleanPreferencesKey("temporary_account_complete"), false)

    /** The temporary account's session as JSON, null when there is none. */
    fun getSessionJson(): String? = sessionJson.get().ifEmpty { null }
    /**
     * Null is stored as an empty string: setSessionJson(null) writes "" and getSessionJson then
     * returns null, as it also does after an empty string is stored.
     */
    fun setSessionJson(json: String?) = sessionJson.set(json.orEmpty())
    /**
     * Second names for the same key: the temporary-account pair and the session pair read and
     * write one value.
     */
    fun getTemporaryAccountData() = getSessionJson()
    fun setTemporaryAccountData(json: String?) = setSessionJson(json)

    /**
     * A separate key, so clearing the session JSON leaves this flag as it was.
     */
    fun getTemporaryAccountCreatedHorseAndCharacter() = temporaryAccountComplete.get()
    fun setTemporaryAccountCreatedHorseAndCharacter(created: Boolean) = temporaryAccountComplete.set(created)
}

/*
 * Persists one boolean flag per user and event pair in a preference store, which records whether
 * an analytics event has been sent for that user.
 */
package app.singular

import app.prefsdata.PreferenceData
import app.prefsdata.PreferenceStore
import timber.log.Timber
import androidx.datastore.preferences.core.booleanPreferencesKey

class SingularEventStore(private val dataStore: PreferenceStore) {

    suspend fun hasTriggeredAnalyticForUser(eventName: String, userId: String): Boolean {
        // Example: userId "u1" and eventName "signup_success" give the key
        // "analytic_u1_signup_success", so flags are separate for each user.
        val key = "analytic_${userId}_$eventName"
        val prefKey = PreferenceData(booleanPreferencesKey(key), false)
        val hasTriggered = dataStore.getFirstPreference(prefKey)
        Timber.d("[Analytics:Singular:Store] hasTriggeredAnalyticForUser: $key -> $hasTriggered")
        return hasTriggered
    }

    suspend fun saveAnalyticTriggeredByUser(eventName: String, userId: String, triggered: Boolean) {
        val key = "analytic_${userId}_$eventName"
        // The key is built exactly as in hasTriggeredAnalyticForUser, so the write lands where the
        // read looks.
        dataStore.putPreference(PreferenceData(booleanPreferencesKey(key), false), triggered)
        Timber.d("[Analytics:Singular:Store] saveAnalyticTriggeredByUser: $key -> $triggered")
    }
}

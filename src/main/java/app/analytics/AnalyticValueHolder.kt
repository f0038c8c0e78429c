/*
 * Pairs a boolean stored in DataStore, which is false until written, with a sink that sets a
 * Firebase Analytics user property.
 */
package app.analytics

import app.prefsdata.PreferenceDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class AnalyticValueHolder(dataStore: DataStore<Preferences>, analyticKey: String, analytics: FirebaseAnalytics) {

    var analyticValue: Boolean by PreferenceDelegate(
        dataStore = dataStore,
        preferenceKey = booleanPreferencesKey("analytic_oneshot_${analyticKey}"),
        defaultValue = false
    )
    /**
     * User properties are strings, so the flag is sent as "true" or "false".
     */
    val analyticsSink: (String, Boolean) -> Unit =
        { key: String, value: Boolean -> analytics.setUserProperty(key, value.toString()) }

}

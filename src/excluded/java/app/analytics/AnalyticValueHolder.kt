package app.analytics

import app.prefsdata.PreferenceDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import r5.i_2
import v5.h_2

class AnalyticValueHolder(dataStore: i_2, analyticKey: String, analytics: FirebaseAnalytics) {

    /**
     * Stored per analyticKey under "analytic_oneshot_<key>"; reads false until a value is written.
     */
    var analyticValue: Boolean by PreferenceDelegate(
        dataStore = dataStore,
        preferenceKey = h_2.a("analytic_oneshot_${analyticKey}"),
        defaultValue = false
    )
    /**
     * The Boolean is sent as the text "true" or "false".
     */
    val analyticsSink: (String, Boolean) -> Unit =
        { key: String, value: Boolean -> analytics.setUserProperty(key, value.toString()) }

}

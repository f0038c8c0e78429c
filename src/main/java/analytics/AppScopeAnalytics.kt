/*
 * Groups the app-wide preferences DataStore with a Firebase instance; logOneShot uses both for
 * one-time events.
 */
package analytics

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.analytics.FirebaseAnalytics

class AppScopeAnalytics(
	val dataStore: DataStore<Preferences>,
	val firebaseAnalytics: FirebaseAnalytics,
)

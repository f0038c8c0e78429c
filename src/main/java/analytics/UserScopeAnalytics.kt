/*
 * Holds a preferences DataStore; the Firebase instance is only a constructor parameter and is not
 * kept.
 */
package analytics

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.analytics.FirebaseAnalytics

class UserScopeAnalytics(
	val dataStore: DataStore<Preferences>,
	firebaseAnalytics: FirebaseAnalytics,
)

/*
 * Holds a preferences DataStore and an AccountIdProvider; the Firebase instance is accepted but
 * not stored as a property.
 */
package analytics

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.session.AccountIdProvider
import com.google.firebase.analytics.FirebaseAnalytics

class UserUniqueScopeAnalytics(
	val dataStore: DataStore<Preferences>,
	firebaseAnalytics: FirebaseAnalytics,
	val accountIdProvider: AccountIdProvider,
)

/*
 * Keeps authentication state in a Preferences DataStore through PreferenceDelegate properties,
 * each bound to its own key and default. It also holds two in-memory copies with private setters:
 * the decoded AuthenticationData and the LoginType. saveAuthenticationData and setLoginProvider
 * are the only ways to change those copies, and each one writes the matching persisted string
 * first. The copies start null on construction and are not read back from authDataJson or authMode
 * in this class.
 */
package app.auth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.prefsdata.PreferenceDelegate
import app.session.LoginType
import com.quadavex.ssom.common.data.AuthenticationData
import com.squareup.moshi.JsonAdapter

class AuthenticationStorage(
    private val authenticationDataStore: DataStore<Preferences>,
    val authDataJsonAdapter: JsonAdapter<AuthenticationData>
) {
     /**
      * TokenManager.updateTokens writes the expiry and refresh-time longs as epoch seconds, not
      * milliseconds.
      */
     var accessToken: String by PreferenceDelegate(authenticationDataStore, stringPreferencesKey("access_token"), "")
     var accessTokenExpiry: Long by PreferenceDelegate(authenticationDataStore, longPreferencesKey("access_token_expiry"), 0)
     var lastRefreshTime: Long by PreferenceDelegate(authenticationDataStore, longPreferencesKey("last_refresh_time"), 0)
     var refreshToken: String by PreferenceDelegate(authenticationDataStore, stringPreferencesKey("refresh_token"), "")
     var refreshTokenExpiry: Long by PreferenceDelegate(authenticationDataStore, longPreferencesKey("refresh_token_expiry"), 0)
     var basicAuthUsername: String by PreferenceDelegate(authenticationDataStore, stringPreferencesKey("basic_auth_username"), "")
     var basicAuthPassword: String by PreferenceDelegate(authenticationDataStore, stringPreferencesKey("basic_auth_password"), "")
     var authMode: String by PreferenceDelegate(authenticationDataStore, stringPreferencesKey("auth_mode"), "")
     var rememberMe: Boolean by PreferenceDelegate(authenticationDataStore, booleanPreferencesKey("remember_me"), false)
     var authDataJson: String by PreferenceDelegate(authenticationDataStore, stringPreferencesKey("auth_data"), "")

    var authenticationData: AuthenticationData? = null
        private set

    var loginProvider: LoginType? = null
        private set

    fun saveAuthenticationData(m: AuthenticationData?) {
        // The adapter serialises the object to JSON and stores the string under auth_data before
        // the in-memory copy is replaced.
        authDataJson = authDataJsonAdapter.toJson(m)
        authenticationData = m
    }

    fun setLoginProvider(k: LoginType?) {
        // Stores k's name, or an empty string when k is null, which matches the delegate's default
        // for auth_mode.
        authMode = k?.name ?: ""
        loginProvider = k
    }
}

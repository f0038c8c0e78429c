/*
 * Gives authentication methods a shared logout. It wipes the stored credentials and tokens, then
 * asks the platform CredentialManager to clear its credential state.
 */
package app.auth

import android.annotation.SuppressLint
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import app.session.ServiceLocator
import com.quadavex.ssom.networking.EnvironmentManager
import timber.log.Timber

@SuppressLint("HardwareIds")
abstract class AuthenticationMethod(
    val environmentManager: EnvironmentManager,
    val deviceIdProvider: ServiceLocator,
    val authenticationStorage: AuthenticationStorage,
    val credentialManager: CredentialManager,
    val tokenManager: TokenManager
) {

    suspend fun logout() {
        tokenManager.run {
            // Inside tokenManager.run the closest implicit receiver is tokenManager, so this
            // resolves to the storage that tokenManager holds, not to this class's own
            // authenticationStorage property.
            with(authenticationStorage) {
                // Each value is reset to the same empty string or zero that its preference
                // delegate uses as a default.
                basicAuthUsername = ""
                basicAuthPassword = ""
                setLoginProvider(null)
                saveAuthenticationData(null)
                accessToken = ""
                accessTokenExpiry = 0
                lastRefreshTime = 0
                refreshToken = ""
                refreshTokenExpiry = 0
            }
        }
        try {
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        } catch (e: Exception) {
            Timber.e(e, "Failed to clear credential state")
        }
    }
}

/*
 * Keeps the current authentication data in a state flow that is seeded at construction from stored
 * JSON or a stored fallback, and exposes it read-only through credentialsFlow. The credential,
 * refresh-token and third-party login methods call the authenticator, publish the returned data to
 * the flow and then persist it to storage. Login status needs both a non-null state and an
 * unexpired access token, measured in epoch seconds. The refresh methods log failures and then
 * either return false or null, or rethrow, depending on suppressErrors.
 */
package app.ui

import app.auth.AuthenticationStorage
import app.auth.BasicAuthenticator
import app.errors.NoConnectivityException
import app.session.AuthService
import app.session.LoginType
import app.util.LogCategory
import app.util.logDebugCategory
import app.util.logErrorCategory
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.AuthenticationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class AuthenticationRepositoryImpl(
    private val authenticationProvider: BasicAuthenticator,
    private val authenticationStorage: AuthenticationStorage
) : AuthService {
    /**
     * Single holder of the current auth data; only this class writes it, and outside code reads it
     * through the read-only view below.
     */
    private val authenticationState = MutableStateFlow<AuthenticationData?>(null)
    private val authenticationFlow = authenticationState.asStateFlow()

    init {
        // Restore the persisted auth data, falling back to the storage default when it can't be parsed
        this.authenticationState.value = try {
            // A null result from the adapter also falls back to the stored authenticationData.
            authenticationStorage.authDataJsonAdapter.fromJson(authenticationStorage.authDataJson)
                ?: authenticationStorage.authenticationData
        } catch (e: Exception) {
            authenticationStorage.authenticationData
        }
    }

    override fun getLoginType(): LoginType? {
        // The stored authMode must match a LoginType constant name; any other value, which makes
        // valueOf throw, falls back to the stored loginProvider.
        return if (isLoggedIn()) try {
            LoginType.valueOf(authenticationStorage.authMode)
        } catch (e: Exception) {
            authenticationStorage.loginProvider
        } else null
    }

    override fun getAuthenticationData(): AuthenticationData? {
        return (authenticationState.value)
    }

    override fun getAccessToken(): String? {
        // An empty stored token is reported as null, so callers only need a null check.
        return authenticationStorage.accessToken.ifEmpty { null }
    }

    override fun isLoggedIn(): Boolean {
        // Both sides are in seconds, and the comparison is inclusive: with an expiry of 1000, a
        // current time of 1000 still counts as logged in.
        return System.currentTimeMillis() / 1000 <= authenticationProvider.tokenManager.getAccessTokenExpiry()
                && (authenticationFlow.value != null)
    }

    override val credentialsFlow: StateFlow<AuthenticationData?>
        get() = authenticationFlow

    override fun hasLegacyCredentials(): Boolean {
        return authenticationStorage.basicAuthUsername.isNotEmpty()
                && authenticationStorage.basicAuthPassword.isNotEmpty()
    }

    override fun isRefreshTokenExpired(): Boolean {
        // The comparison is inclusive here too, so a current time equal to the refresh expiry
        // already counts as expired.
        return System.currentTimeMillis() / 1000 >= authenticationProvider.tokenManager.authenticationStorage.refreshTokenExpiry
    }

    override suspend fun refreshAccessToken(suppressErrors: Boolean): Boolean {
        try {
            return authenticationProvider.refreshTokens(suppressErrors)
        } catch (e: Exception) {
            // Connectivity failures are not logged, but they still follow the suppressErrors rule
            // below.
            if (e !is NoConnectivityException)
                Timber.logErrorCategory(LogCategory.AUTH, e, "Failed to refresh access token")
            if (suppressErrors)
                return false
            throw e
        }
    }

    override suspend fun startAuthentication(type: AuthenticationType) =
        authenticationProvider.createSession(type)

    override suspend fun authenticateWithRefreshToken(refreshToken: String): AuthenticationData {
        val data = authenticationProvider.refreshAuthentication(refreshToken)
        authenticationState.value = data
        authenticationStorage.saveAuthenticationData(data)
        return data
    }

    override suspend fun refreshAuthData(suppressErrors: Boolean): AuthenticationData? {
        try {
            val data = authenticationProvider.refreshAuthData(suppressErrors)
            // The refreshed data is published to the flow but not passed to
            // saveAuthenticationData, unlike the login methods.
            authenticationState.value = data
            return data
        } catch (e: Exception) {
            Timber.logErrorCategory(LogCategory.AUTH, e, "Failed to refresh auth data")
            if (suppressErrors)
                return null
            throw e
        }
    }

    override fun updateRememberMe(enabled: Boolean) {
        authenticationStorage.rememberMe = enabled
    }

    override fun clearLegacyCredentials() {
        authenticationStorage.basicAuthUsername = ""
        authenticationStorage.basicAuthPassword = ""
    }

    override suspend fun logout() {
        // The state is cleared before the authenticator's logout runs, so observers see a
        // logged-out state first.
        authenticationState.value = null
        authenticationProvider.logout()
        authenticationStorage.saveAuthenticationData(null)
    }

    override suspend fun authenticateThirdParty(provider: String, token: String): AuthenticationData {
        // The token is passed first and the provider second, which is the reverse of this method's
        // parameter order.
        val data = authenticationProvider.loginWithIdentity(token, provider)
        authenticationState.value = data
        authenticationStorage.saveAuthenticationData(data)
        return data
    }

    override suspend fun completeAuthentication(input: String) =
        authenticationProvider.refreshSession(input)

    override suspend fun performLegacyLogin(): AuthenticationData {
        val username = authenticationStorage.basicAuthUsername
        val password = authenticationStorage.basicAuthPassword
        Timber.logDebugCategory(LogCategory.AUTH, "Performing legacy login for $username")
        val data = authenticateBasic(username, password)
        // The stored credentials are cleared only after authenticateBasic returns, so a login that
        // throws leaves them in storage.
        clearLegacyCredentials()
        return data
    }

    override suspend fun authenticateBasic(username: String, password: String): AuthenticationData {
        val data = authenticationProvider.loginWithCredentials(username, password)
        authenticationState.value = data
        authenticationStorage.saveAuthenticationData(data)
        return data
    }

}

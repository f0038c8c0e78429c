package app.session

import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.AuthenticationType
import com.quadavex.ssom.common.data.SessionData
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in session: its tokens, the launcher's authentication data and the ways to sign in,
 * refresh and sign out.
 */
interface AuthService {
    fun getLoginType(): LoginType?

    fun getAuthenticationData(): AuthenticationData?

    fun getCredentials(): AuthenticationData? = getAuthenticationData()

    fun getAccessToken(): String?

    fun isLoggedIn(): Boolean

    /**
     * Holds AuthenticationData?, so subscribers must handle a null value.
     */
    val credentialsFlow: StateFlow<AuthenticationData?>

    fun hasLegacyCredentials(): Boolean

    fun isRefreshTokenExpired(): Boolean

    suspend fun refreshAccessToken(suppressErrors: Boolean): Boolean

    suspend fun startAuthentication(type: AuthenticationType): SessionData

    suspend fun authenticateWithRefreshToken(refreshToken: String): AuthenticationData

    suspend fun refreshAuthData(suppressErrors: Boolean): AuthenticationData?

    fun clearLegacyCredentials()

    suspend fun logout()

    suspend fun authenticateThirdParty(provider: String, token: String): AuthenticationData

    suspend fun completeAuthentication(input: String): SessionData

    suspend fun performLegacyLogin(): AuthenticationData

    suspend fun authenticateBasic(username: String, password: String): AuthenticationData

    /** Whether the signed-in session is kept for the next start. */
    fun updateRememberMe(enabled: Boolean)
}

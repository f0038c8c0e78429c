package app.session

import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.AuthenticationType
import app.ui.constants.l1_2

/**
 * Results come back in three shapes (Result, nullable values and Any?), so callers must handle
 * each kind differently.
 */
interface AuthService {
    suspend fun registerAccount(email: String): Result<Unit>

    suspend fun loginWithPassword(email: String, password: String): Result<AuthenticationData>

    suspend fun updateRememberMe(enabled: Boolean): Result<Unit>

    fun getSessionState(): LoginType

    /**
     * Holds AuthenticationData?, so subscribers must handle a null value.
     */
    val credentialsFlow: l1_2<AuthenticationData?>

    suspend fun autoLogin(enabled: Boolean): AuthenticationData?

    fun getStoredUsername(): String?

    fun getCredentials(): AuthenticationData?

    fun logout()

    suspend fun linkAccount(username: String): Any?

    suspend fun clearSession()
    suspend fun changePassword(oldPassword: String, oldPass: String): Result<Unit>
    suspend fun refreshSession(): Any?

    fun isAutoLogin(): Boolean
    suspend fun authenticate(authenticationType: AuthenticationType):Any?
    fun isLoggedIn(): Boolean
    fun hasStoredCredentials(): Boolean

}

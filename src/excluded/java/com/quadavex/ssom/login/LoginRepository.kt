/*
 * Defines the login contract: an in-memory session observable as LiveData, a persisted email and
 * password, a token and device id, suspending login and logout, and the calls to join, poll and
 * leave a login queue keyed by a launcher hash.
 */
package com.quadavex.ssom.login

import androidx.lifecycle.LiveData
import com.quadavex.ssom.navigation.data.LoginData
import com.quadavex.ssom.navigation.data.LoginQueueData
import com.quadavex.ssom.navigation.data.LoginQueuePositionData

interface LoginRepository {
    fun isLoggedIn(): Boolean
    fun hasStoredLoginDetails(): Boolean

    fun getLoggedInUserData(): LiveData<LoginData?>

    fun getLoggedInEmail(): String?
    fun setLoggedInEmail(value: String?)

    fun getLoggedInPassword(): String?
    fun setLoggedInPassword(value: String?)

    fun getLoggedInUser(): LoginData?
    fun setLoggedInUser(value: LoginData?)

    fun getToken(): String?
    fun getDeviceId(): String

    suspend fun logout()

    /**
     * Failures are reported by throwing LoginException rather than by returning an error value.
     */
    @Throws(LoginException::class)
    suspend fun login(
        email: String,
        password: String,
        deviceId: String,
        versionShort: String
    ): LoginData

    suspend fun joinLoginQueue(launcherHash: String): LoginQueueData
    suspend fun getLoginQueueStatus(launcherHash: String): LoginQueuePositionData
    suspend fun leaveLoginQueue(launcherHash: String): Boolean
}

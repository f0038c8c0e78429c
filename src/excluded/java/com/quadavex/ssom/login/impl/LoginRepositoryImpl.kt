/*
 * Implements LoginRepository by keeping the session in a LiveData and the credentials in
 * SharedPreferences under keys tied to the selected environment. login makes two sequential
 * network calls through the selected environment and turns each failure code into a
 * LoginException. The repository does not store the LoginData that login returns. Queue calls pass
 * straight through to the environment and wrap its results.
 */
package com.quadavex.ssom.login.impl

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quadavex.ssom.login.LoginException
import com.quadavex.ssom.login.LoginRepository
import com.quadavex.ssom.navigation.data.LoginData
import com.quadavex.ssom.navigation.data.LoginQueueData
import com.quadavex.ssom.navigation.data.LoginQueuePositionData
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.data.AuthRequest
import com.quadavex.ssom.networking.data.CreateQueueSpotRequest
import com.quadavex.ssom.networking.data.appie.AppieAuthRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepositoryImpl @Inject constructor(
    @Named("login_manifest") private val loginPreferences: SharedPreferences,
    private val environmentManager: EnvironmentManager,
    @ApplicationContext val context: Context
) : LoginRepository {

    /**
     * Starts at null and is never persisted, so after a restart isLoggedIn is false even when
     * hasStoredLoginDetails is true.
     */
    private val _loggedInUserData = MutableLiveData<LoginData?>(null)

    override fun isLoggedIn(): Boolean = getLoggedInUser() != null
    /**
     * Both values must be present, and they are read for the environment selected at call time, so
     * switching environment can change the answer.
     */
    override fun hasStoredLoginDetails(): Boolean = getLoggedInEmail() != null && getLoggedInPassword() != null

    override fun getLoggedInUserData(): LiveData<LoginData?> = _loggedInUserData

    // Stored credentials are kept per environment alias
    override fun getLoggedInEmail() = loginPreferences.getString("$EMAIL_KEY${environmentManager.selectedEnvironment.alias}release", null)
    /**
     * With an alias of test the key is emailtestrelease. Passing null removes the entry.
     */
    override fun setLoggedInEmail(value: String?) = loginPreferences.edit {
        putString("$EMAIL_KEY${environmentManager.selectedEnvironment.alias}release", value)
    }

    override fun getLoggedInPassword() = loginPreferences.getString("$PASSWORD_KEY${environmentManager.selectedEnvironment.alias}release", null)
    /**
     * Uses the same key scheme with the pwd prefix, for example pwdtestrelease.
     */
    override fun setLoggedInPassword(value: String?) = loginPreferences.edit {
        putString("$PASSWORD_KEY${environmentManager.selectedEnvironment.alias}release", value)
    }

    override fun getLoggedInUser(): LoginData? = getLoggedInUserData().value
    /**
     * Assigning LiveData.value requires the main thread, which is why logout switches to
     * Dispatchers.Main before calling this.
     */
    override fun setLoggedInUser(value: LoginData?) {
        _loggedInUserData.value = value
    }

    /**
     * Null when no user is set or when the Appie response carries no token.
     */
    override fun getToken(): String? = getLoggedInUser()?.appieData?.token
    /**
     * Falls back to an empty string when the platform returns no ANDROID_ID, which keeps the
     * return type non-null.
     */
    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Clears the in-memory user, then wipes every key in these preferences, so credentials for
     * every environment alias are removed, not only those of the selected one. apply writes to
     * disk asynchronously.
     */
    override suspend fun logout() = withContext(Dispatchers.Main) {
        setLoggedInUser(null)
        loginPreferences
            .edit()
            .clear()
            .apply()
    }

    // Authenticates with the Appie service first, then with the game server
    @Throws(LoginException::class)
    override suspend fun login(
        email: String,
        password: String,
        deviceId: String,
        versionShort: String
    ): LoginData {
        // The Appie request must succeed before the second request is sent.
        val env = environmentManager.selectedEnvironment
        val appieResponse = env.auth(AppieAuthRequest(email, password, deviceId))
        // success is compared with true, so a null counts as failure. For example, error_code 2000
        // throws RequiredTermsNotAcceptedException, and a null or unlisted code throws
        // UnknownException.
        if (appieResponse.success != true) {
            throw when(appieResponse.error_code) {
                1000 -> LoginException.AuthenticationFailedException
                2000 -> LoginException.RequiredTermsNotAcceptedException
                2500 -> LoginException.ApprovalPendingException
                else -> LoginException.UnknownException
            }
        }

        // Sends the same credentials plus the client version and device fields taken from Build.
        val consolidatedLoginResponse = environmentManager.selectedEnvironment.auth(AuthRequest(
            username = email,
            password = password,
            clientVersion = versionShort,
            clientPlatform = "android",
            model = "Android",
            osVersion = Build.VERSION.RELEASE,
            osPlatform = "Mobile",
            brand = Build.MANUFACTURER,
            name = Build.MODEL,
        ))

        // A code not in this list, such as 999, falls through to UnknownException.
        if (!consolidatedLoginResponse.success) {
            throw when(consolidatedLoginResponse.error) {
                100 -> LoginException.AuthenticationFailedException
                120 -> LoginException.BannedException
                130 -> LoginException.MissingCharacterException
                150 -> LoginException.MaxAttemptsException
                170 -> LoginException.GdprNotAcceptedException
                200 -> LoginException.ServersDownException
                230 -> LoginException.ServersDisabledException
                240 -> LoginException.ServersDisabledLauncherException
                250 -> LoginException.MaintenanceModeException
                280 -> LoginException.WednesdayUpdateException
                290 -> LoginException.MobileNotEnabledInCountryException
                400 -> LoginException.LauncherVersionException
                else -> LoginException.UnknownException
            }
        }
        // Returns both responses without calling setLoggedInUser, so the caller decides when the
        // session becomes active and observers are notified.
        return LoginData(
            appieData = appieResponse,
            ssomData = consolidatedLoginResponse
        )
    }

    /**
     * Each queue call reads the environment selected at call time, so join, status and leave
     * should run against the same selection.
     */
    override suspend fun joinLoginQueue(launcherHash: String): LoginQueueData {
        val env = environmentManager.selectedEnvironment
        return LoginQueueData(env.joinLoginQueue(CreateQueueSpotRequest(launcherHash)))
    }

    override suspend fun getLoginQueueStatus(launcherHash: String): LoginQueuePositionData {
        val env = environmentManager.selectedEnvironment
        return LoginQueuePositionData(env.getQueueStatus(launcherHash))
    }

    override suspend fun leaveLoginQueue(launcherHash: String): Boolean {
        val env = environmentManager.selectedEnvironment
        // Reduces the response to its success flag.
        return env.leaveLoginQueue(launcherHash).success
    }

    /**
     * These prefixes are joined with the environment alias and a fixed release suffix to form the
     * preference keys.
     */
    companion object {
        const val EMAIL_KEY = "email"
        const val PASSWORD_KEY = "pwd"
    }
}

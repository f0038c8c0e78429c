/*
 * Signs a user in by one of three routes (provider token, username and password, or an existing
 * token) and then runs a shared completion step. Each route first calls the auth service, so an
 * authentication failure reaches the caller before any later step runs. finishLogin then tries to
 * fetch server and user data and, whatever the outcome, marks the session as a fresh login and
 * records the user and login method in analytics. The provider and credential routes also fetch
 * settings from the account API afterwards, but the token route does not.
 */
package app.welcome.usecase

import analytics2.Analytics
import app.auth.TokenManager
import app.data.prefs.SessionPreferences
import app.download.ServerRepository
import app.errors.NoConnectivityException
import app.session.AccountApi
import app.session.AuthService
import app.session.LoginType
import app.session.RemoteApi
import app.ui.UserDataRepository
import app.util.LogCategory
import app.util.logDebugCategory
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.toPrettyDate
import io.sentry.Sentry
import timber.log.Timber

class LoginUseCase(
    val authenticationRepository: AuthService,
    private val serverDataRepository: ServerRepository,
    private val userDataRepository: UserDataRepository,
    @Suppress("UnusedPrivateProperty") private val consentRepository: RemoteApi,
    private val tokenManager: TokenManager,
    private val firebaseProvider: AccountApi,
    private val analytics: Analytics,
    private val sessionPreferences: SessionPreferences,
) {
    /**
     * Fetch failures do not escape: lost connectivity is ignored and other exceptions go to
     * Sentry, so login still completes offline.
     */
    private suspend fun finishLogin(
        authenticationData: AuthenticationData,
        loginMethod: String?,
    ) {
        try {
            serverDataRepository.getServerConfig()
            serverDataRepository.fetchSession()
            // Reached only if both fetches succeed: GarlaDor days and star coins are fetched
            // next, failures thrown.
            userDataRepository.fetchGarlaDorStatus(false)
            userDataRepository.fetchStarCoins(false)
        } catch (e: NoConnectivityException) {
            // Offline - can't fetch data, but we can still proceed
        } catch (e: Exception) {
            Sentry.captureException(e)
        } finally {
            // This runs in finally, so the fresh-login flag and analytics are set even when a
            // fetch failed.
            sessionPreferences.setFreshLogin(true)

            analytics.setUserId(authenticationData.accountId?.toString())
            analytics.setMinor(authenticationData.isMinor ?: false)
            // An explicit method wins, then the stored login type's name, then an empty string;
            // loginWithToken passes null, so it gets the stored type.
            val method = loginMethod ?: authenticationRepository.getLoginType()?.name ?: ""
            analytics.logLogin(authenticationData.accountId?.toString(), method)
        }
    }

    suspend fun logOut() {
        authenticationRepository.logout()
    }

    suspend fun loginWithProvider(
        token: String,
        provider: LoginType,
        providerName: String,
    ): AuthenticationData {
        Timber.logDebugCategory(
            LogCategory.AUTH,
            "Attempting to authenticate with $providerName - $provider",
        )
        val authData = authenticationRepository.authenticateThirdParty(providerName, token)
        // The provider name string, not the LoginType value, is recorded as the login method.
        finishLogin(authData, providerName)

        firebaseProvider.fetchSettings()
        return authData
    }

    suspend fun loginWithCredentials(
        username: String,
        password: String,
    ): AuthenticationData {
        val authData = authenticationRepository.authenticateBasic(username, password)
        // This is used only for the debug log; it is null when no access token is stored or the
        // parsed payload has no expiry.
        val expiry =
            authenticationRepository.getAccessToken()
                ?.let { tokenManager.parseAccessToken(it) }
                ?.payload?.exp
                ?.toPrettyDate()
        Timber.logDebugCategory(
            LogCategory.AUTH,
            "Authenticated with token, expiry: $expiry",
        )

        finishLogin(authData, "email")
        firebaseProvider.fetchSettings()
        return authData
    }

    suspend fun loginWithToken(accessToken: String): AuthenticationData {
        val authData = authenticationRepository.authenticateWithRefreshToken(accessToken)
        val expiry =
            authenticationRepository.getAccessToken()
                ?.let { tokenManager.parseAccessToken(it) }
                ?.payload?.exp
                ?.toPrettyDate()

        Timber.logDebugCategory(
            LogCategory.AUTH,
            "Authenticated with token, expiry: $expiry",
        )

        finishLogin(authData, null)

        return authData
    }
}

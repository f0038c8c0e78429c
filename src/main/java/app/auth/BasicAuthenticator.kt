/*
 * Signs a user into a backend session and turns the resulting tokens into AuthenticationData. A
 * login by email and password or by identity token first creates a session through the
 * environment, then authenticateWithTokens initializes the proxy launcher with the access token
 * and maps its response. The tokens are stored in tokenStorage, and the login provider in
 * authenticationStorage, only after that step returns. The refresh paths exchange a refresh token
 * for a new pair. Failures become LoginError subclasses: the login methods map by HTTP status, and
 * authenticateWithTokens maps by the errorCode parsed from the error body.
 */
package app.auth

import app.errors.NoConnectivityException
import app.session.LoginType
import app.session.ServerUrls
import app.session.ServiceLocator
import app.ui.LoginError
import app.util.LogCategory
import app.util.logDebugCategory
import app.util.logErrorCategory
import androidx.credentials.CredentialManager
import com.quadavex.ssom.common.data.AuthResponse
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.AuthenticationType
import com.quadavex.ssom.common.data.SessionData
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.apigateway.session.SessionCreateBody
import com.quadavex.ssom.networking.apigateway.session.SessionRefreshBody
import com.quadavex.ssom.networking.data.AuthFailureResponse
import com.quadavex.ssom.networking.data.AuthRequest
import com.quadavex.ssom.networking.parseErrorBodyOrThrow
import io.sentry.Sentry
import retrofit2.HttpException
import timber.log.Timber
import com.squareup.moshi.JsonAdapter

/**
 * The parameters declared without val are handed to AuthenticationMethod, so environmentManager,
 * deviceIdProvider and authenticationStorage are reached below as inherited members; tokenStorage
 * is both passed up and kept as a private property.
 */
class BasicAuthenticator(
    environmentManager: EnvironmentManager,
    private val buildDetailsProvider: ServerUrls,
    deviceIdProvider: ServiceLocator,
    authenticationStorage: AuthenticationStorage,
    credentialManager: CredentialManager,
    private val tokenStorage: TokenManager,
    private val authFailureJsonAdapter: JsonAdapter<AuthFailureResponse>
) : AuthenticationMethod(
    environmentManager,
    deviceIdProvider,
    authenticationStorage,
    credentialManager,
    tokenStorage
) {
    /**
     * authenticateWithTokens already turns the HttpExceptions it catches into LoginError, so this
     * status mapping mostly sees createSession failures. For example, a 404 on session creation
     * becomes AccountNotFoundException, while a 500 is rethrown unchanged. If any step throws, no
     * tokens are stored and no provider is recorded.
     */
    suspend fun loginWithCredentials(
        email: String,
        password: String
    ): AuthenticationData {
        return try {
            val auth = createSession(
                authenticationType = AuthenticationType.Credentials(email, password)
            )
            val data = authenticateWithTokens(auth.accessToken, auth.refreshToken)
            authenticationStorage.setLoginProvider(LoginType.BASIC)
            tokenStorage.updateTokens(accessToken = auth.accessToken, refreshToken = auth.refreshToken)
            data
        } catch (e: HttpException) {
            // code() is the HTTP status
            when {
                e.code() == 401 -> throw LoginError.AuthenticationFailedException
                e.code() == 404 -> throw LoginError.AccountNotFoundException
                e.code() == 429 -> throw LoginError.MaxAttemptsException
                else -> throw e
            }
        }
    }

    /**
     * Works the same way as loginWithCredentials, but records THIRD_PARTY as the provider, and
     * does so after storing the tokens rather than before.
     */
    suspend fun loginWithIdentity(
        idToken: String,
        provider: String
    ): AuthenticationData {
        return try {
            val auth = createSession(
                authenticationType = AuthenticationType.Identity(idToken, provider)
            )
            val data = authenticateWithTokens(auth.accessToken, auth.refreshToken)
            tokenStorage.updateTokens(accessToken = auth.accessToken, refreshToken = auth.refreshToken)
            authenticationStorage.setLoginProvider(LoginType.THIRD_PARTY)
            data
        } catch (e: HttpException) {
            // code() is the HTTP status
            when {
                e.code() == 401 -> throw LoginError.AuthenticationFailedException
                e.code() == 404 -> throw LoginError.AccountNotFoundException
                e.code() == 429 -> throw LoginError.MaxAttemptsException
                else -> throw e
            }
        }
    }

    /**
     * Has no HttpException mapping, so a failed refreshSession call propagates as-is. The new pair
     * is stored only once authenticateWithTokens accepts the new access token, and the provider is
     * set to BASIC whichever way the user first logged in.
     */
    suspend fun refreshAuthentication(
        refreshToken: String
    ): AuthenticationData {
        val body = SessionRefreshBody(refreshToken)
        val sessionRefresh = environmentManager.environment.refreshSession(body)
        Timber.logDebugCategory(LogCategory.AUTH, "Authenticated with refresh token")
        val accessToken = sessionRefresh.accessToken
        val newRefreshToken = sessionRefresh.refreshToken
        val data = authenticateWithTokens(accessToken, newRefreshToken)
        tokenStorage.updateTokens(accessToken, newRefreshToken)
        authenticationStorage.setLoginProvider(LoginType.BASIC)
        return data
    }

    /**
     * Exactly one of credentials or token is non-null in the request body. Identity logins also
     * send the fixed platform string "android" with the provider. The returned pair is not stored
     * here; callers decide whether to keep it.
     */
    suspend fun createSession(
        authenticationType: AuthenticationType
    ): SessionData {
        val create = environmentManager.environment.createSession(
            when (authenticationType) {
                is AuthenticationType.Credentials -> SessionCreateBody(
                    credentials = SessionCreateBody.SessionCreateCredentials(
                        authenticationType.email,
                        authenticationType.password
                    ),
                    token = null
                )
                is AuthenticationType.Identity -> SessionCreateBody(
                    token = SessionCreateBody.SessionCreateToken(
                        authenticationType.idToken,
                        "android",
                        authenticationType.provider
                    ),
                    credentials = null
                )
            }
        )
        Timber.logDebugCategory(LogCategory.AUTH, "Session created")
        return SessionData(
            create.accessToken,
            create.refreshToken
        )
    }

    /**
     * Builds the AuthRequest from deviceIdProvider's lazy values, the support URL and the fixed
     * strings "android" and "Mobile". A non-null access token selects the endpoint variant that
     * takes it as a "Bearer <token>" header value; null selects the variant without one.
     */
    private suspend fun initializeLauncher(
        accessToken: String? = null,
    ): AuthResponse {
        val envId = deviceIdProvider.environmentLazy.value
        val supportUrl = buildDetailsProvider.getSupportUrl()
        val ioDispatcherString = deviceIdProvider.ioDispatcher.value
        val defaultDispatcherString = deviceIdProvider.defaultDispatcher.value
        val mainDispatcherString = deviceIdProvider.mainDispatcher.value
        val authRequest =
            AuthRequest(
                envId,
                supportUrl,
                "android",
                ioDispatcherString,
                "Mobile",
                defaultDispatcherString,
                mainDispatcherString
            )
        return when (accessToken) {
            null -> environmentManager.environment.initializeProxyLauncher(authRequest)
            else -> environmentManager.environment.initializeProxyLauncherWithToken("Bearer $accessToken", authRequest)
        }
    }

    /**
     * A messageCode of 100 throws MissingCharacterException carrying isMinor (null counts as
     * false) and both tokens. That exception is not an HttpException, so it bypasses the catch
     * below and reaches the caller unchanged. On success, the email from the parsed access token
     * becomes the username, and accountId and regionId are set as Sentry tags for later events.
     */
    private suspend fun authenticateWithTokens(
        accessToken: String,
        refreshToken: String
    ): AuthenticationData = try {
        val proxyLauncherResponse = initializeLauncher(accessToken = accessToken)
        if (proxyLauncherResponse.messageCode == 100) {
            throw LoginError.MissingCharacterException(proxyLauncherResponse.isMinor == true, accessToken, refreshToken)
        }
        val parseAccessToken = tokenStorage.parseAccessToken(accessToken)
        Sentry.setTag("accountId", proxyLauncherResponse.accountId.toString())
        Sentry.setTag("regionId", proxyLauncherResponse.regionId.toString())
        proxyLauncherResponse.toAuthenticationData(parseAccessToken.payload.email)
    } catch (e: HttpException) {
        val parseErrorBodyOrThrow = e.parseErrorBodyOrThrow(adapter = authFailureJsonAdapter)
        Timber.logErrorCategory(LogCategory.AUTH, e, "[${parseErrorBodyOrThrow.errorCode}] Failed to authenticate")
        throw when (parseErrorBodyOrThrow.errorCode) {
            400 -> LoginError.AuthenticationFailedException
            410 -> LoginError.BannedException
            420 -> LoginError.MaxAttemptsException
            430 -> LoginError.ParentalConsentRequiredException
            431 -> LoginError.ParentEmailRequiredException
            else -> LoginError.UnknownException(e)
        }
    }

    /**
     * The stored access token is parsed only to get the email; the launcher itself is called
     * without a token. Every failure is rethrown, and reportFailures decides only whether it is
     * logged first.
     */
    suspend fun refreshAuthData(reportFailures: Boolean): AuthenticationData = try {
        val parseAccessToken = tokenStorage.parseAccessToken(tokenStorage.authenticationStorage.accessToken)
        initializeLauncher(accessToken = null).toAuthenticationData(parseAccessToken.payload.email)
    } catch (e: Exception) {
        if (reportFailures) Timber.logErrorCategory(LogCategory.AUTH, e, "Failed to refresh authentication data")
        throw e
    }

    /**
     * Performs the same exchange as the first step of refreshAuthentication, but returns the new
     * pair without authenticating it or storing it.
     */
    suspend fun refreshSession(
        refreshToken: String
    ): SessionData {
        val sessionRefresh = environmentManager.environment.refreshSession(SessionRefreshBody(refreshToken))
        Timber.logDebugCategory(LogCategory.AUTH, "Session refreshed")
        return SessionData(
            sessionRefresh.accessToken,
            sessionRefresh.refreshToken
        )
    }

    /**
     * Uses the refresh token held in storage and stores the new pair on success. With
     * reportFailures false, any exception propagates to the caller. With it true, the call returns
     * false instead, and it logs only when the exception is not NoConnectivityException.
     */
    suspend fun refreshTokens(reportFailures: Boolean): Boolean = try {
        val sessionRefresh = environmentManager.environment.refreshSession(SessionRefreshBody(tokenStorage.authenticationStorage.refreshToken))
        tokenStorage.updateTokens(accessToken = sessionRefresh.accessToken, refreshToken = sessionRefresh.refreshToken)
        true
    } catch (e: Exception) {
        if (!reportFailures) throw e
        if (e is NoConnectivityException) false
        else {
            Timber.logErrorCategory(LogCategory.AUTH, e, "Failed to refresh token")
            false
        }
    }

    /**
     * username comes from the argument (the token's email) rather than the response, and
     * scheduledDeletionAt is copied into pendingDeletionDate; every other field is copied under
     * the same name.
     */
    private fun AuthResponse.toAuthenticationData(userId: String) = AuthenticationData(
        username = userId,
        errorCode = errorCode,
        created = created,
        accountId = accountId,
        ahData = ahData,
        loggedIntoAppie = loggedIntoAppie,
        isMinor = isMinor,
        parentEmail = parentEmail,
        isVerified = isVerified,
        regionId = regionId,
        outputCode = outputCode,
        subscriptionLevel = subscriptionLevel,
        metricsGroups = metricsGroups,
        character = character,
        messageCode = messageCode,
        pendingDeletionDate = scheduledDeletionAt,
        launcherHash = launcherHash
    )
}

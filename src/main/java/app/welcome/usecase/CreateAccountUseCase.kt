/*
 * Creates and upgrades user accounts and keeps the session tokens in user preferences. A temporary
 * account is created first and its access token is passed into registerAccount, which creates the
 * full account either by password or through the "google" provider. It then authenticates again,
 * registers with the account API and returns the new session. Each path reads the stored age
 * value, the group consents and the device language from the shared preferences. No method saves
 * its returned session, so callers persist it through saveSession, which loadSession later reads
 * back with the same Moshi adapter.
 */
package app.welcome.usecase

import app.session.AccountApi
import app.session.AuthService
import app.session.LoginType
import app.ui.JwtParser
import app.ui.UserDataRepository
import app.data.prefs.UserPreferences
import app.util.LogCategory
import app.util.logDebugCategory
import analytics2.Analytics
import com.squareup.moshi.Moshi
import com.quadavex.ssom.common.data.AccountData
import com.quadavex.ssom.common.data.AuthenticationType
import com.quadavex.ssom.common.data.SessionData
import timber.log.Timber
import java.util.Locale

/**
 * This use case should work with:
 *
 *   - Creating a temporary account
 *   - Confirming a temporary account
 *   - Creating a third party account
 *   - Creating an account with credentials
 */
class CreateAccountUseCase(
    private val userDataRepository: UserDataRepository,
    private val authenticationRepository: AuthService,
    private val sessionStorage: UserPreferences,
    private val analytics: Analytics,
    private val firebaseProvider: AccountApi,
    private val moshi: Moshi,
) {

    /** The preferences the temporary account is kept in. */
    val userPreferences: UserPreferences get() = sessionStorage

    suspend fun createTemporaryAccount(birthdate: String, deviceId: String): SessionData {
        val pelneFenResponse = sessionStorage.pelneFenAge
        // Maps the device language to the service's codes: "sv" becomes "se", and both "nb" and
        // "nn" become "no". For example, a Norwegian Nynorsk device ("nn") sends "no". Other codes
        // pass through unchanged.
        val languageCode = Locale.getDefault().language.replace("sv", "se")
            .replace("nb", "no")
            .replace("nn", "no")
        return userDataRepository.createTemporaryAccount(pelneFenResponse, languageCode, deviceId, birthdate)
            .also { createAccountResponse ->
                val jwt = JwtParser.parse(jwt = createAccountResponse.accessToken, moshi = moshi)
                // The analytics event records the signing algorithm from the new access token's
                // JWT header. Only the access and refresh tokens are kept in the returned
                // SessionData.
                analytics.logAccountCreated(jwt.header.alg)
            }.let { SessionData(it.accessToken, it.refreshToken) }
    }

    /**
     * Returns null when nothing is stored. A non-null result comes from Moshi's fromJson on the
     * JSON that saveSession wrote.
     */
    fun loadSession(): SessionData? {
        return sessionStorage.getSessionJson()
            ?.let { json ->
                moshi.adapter(SessionData::class.java).fromJson(json)
            }
    }

    /**
     * The incoming sessionData only supplies the access token used to create the account. The
     * returned session comes from a fresh authentication, so callers should save it in place of
     * the old one.
     */
    suspend fun registerAccount(
        type: LoginType,
        username: String,
        password: String?,
        parentalEmail: String?,
        sessionData: SessionData,
        game: String,
    ): Pair<AccountData, SessionData> {
        return when (type) {
            LoginType.BASIC -> {
                // Only BASIC needs a password; THIRD_PARTY ignores it.
                requireNotNull(password) { "Password must be provided for basic registration" }

                // The password is masked in the log, but the username and parental email appear as
                // given.
                Timber.logDebugCategory(
                    LogCategory.AUTH,
                    "Finalizing temporary account with email: $username, password: ***, parentalEmail: $parentalEmail",
                )
                val pelneFenResponse = sessionStorage.pelneFenAge
                // The stored group consents are copied to a list for the account request.
                val groupIds = sessionStorage.groupConsents.toList()
                val languageCode = Locale.getDefault().language.replace("sv", "se")
                    .replace("nb", "no").replace("nn", "no")
                val accountData = userDataRepository.createAccount(
                    email = username,
                    password = password,
                    pelneFenResponse = pelneFenResponse,
                    groupIds = groupIds,
                    parentalEmail = parentalEmail,
                    language = languageCode,
                    token = sessionData.accessToken,
                )
                // Authenticates with the credentials just registered to get the session that is
                // returned.
                val newSessionData = authenticationRepository.startAuthentication(
                    AuthenticationType.Credentials(username, password),
                )
                val firebaseToken: String = firebaseProvider.fetchProfile()
                // The registration call receives the new access token with a "Bearer " prefix, so
                // it must follow startAuthentication.
                firebaseProvider.register(
                    token = firebaseToken,
                    sessionId = "Bearer ${newSessionData.accessToken}",
                )
                Pair(accountData, newSessionData)
            }

            LoginType.THIRD_PARTY -> {
                // The provider name is fixed to "google", and username is passed as the profile
                // token. That token then goes into the email field of createAccount.
                val accountData = registerViaThirdPartyProvider(
                    username,
                    parentalEmail,
                    "google",
                    sessionData.accessToken,
                    game,
                )
                val newSessionData = authenticationRepository.startAuthentication(
                    AuthenticationType.Identity(username, "google"),
                )
                val firebaseToken: String = firebaseProvider.fetchProfile()
                firebaseProvider.register(
                    token = firebaseToken,
                    sessionId = "Bearer ${newSessionData.accessToken}",
                )
                Pair(accountData, newSessionData)
            }

        }
    }

    /**
     * Follows the same steps as the BASIC branch without a password but with a provider name. The
     * parameter sessionData holds only the access-token string.
     */
    suspend fun registerViaThirdPartyProvider(
        userProfileToken: String,
        parentalEmail: String?,
        providerName: String,
        sessionData: String,
        game: String,
    ): AccountData {
        Timber.logDebugCategory(
            LogCategory.AUTH,
            "Finalizing temporary account with token: *** ($providerName), parentalEmail: $parentalEmail",
        )
        val pelneFenResponse = sessionStorage.pelneFenAge
        val groupIds = sessionStorage.groupConsents.toList()
        val languageCode =
            Locale.getDefault().language.replace("sv", "se")
                .replace("nb", "no").replace("nn", "no")
        return userDataRepository.createAccount(
            email = userProfileToken,
            pelneFenResponse = pelneFenResponse,
            groupIds = groupIds,
            parentalEmail = parentalEmail,
            language = languageCode,
            providerName = providerName,
            token = sessionData,
        )
    }

    /**
     * Writes the session as JSON, overwriting any stored session. loadSession reads it back with
     * the same adapter.
     */
    fun saveSession(sessionData: SessionData) {
        sessionStorage.setSessionJson(
            moshi.adapter(SessionData::class.java).toJson(sessionData),
        )
    }
}

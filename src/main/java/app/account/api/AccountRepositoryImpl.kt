/*
 * Implements UserDataRepository as a thin layer over the API gateway: each network method looks up
 * the current environment through apiEnvironment.getEnvironment() at call time and forwards the
 * call. Three MutableStateFlows hold the latest GarlaDor status, star coin balance and
 * pending-horses result, and are exposed read-only to collectors. Failed HTTP calls have their
 * error bodies parsed with the injected Moshi instance and mapped to typed domain exceptions;
 * anything unmapped is logged and rethrown. Several methods take a suppressErrors flag that turns
 * a failure into a null or false return. clearUserData resets only local analytics and login
 * preferences.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.account.api

import android.content.Context
import app.data.prefs.StateSavingPreferences
import analytics2.Analytics
import app.session.AuthService
import app.ui.UserDataRepository
import app.ui.VerifyEmailResult
import app.ui2.Resource
import app.util.LogCategory
import app.util.logDebug
import app.util.logError
import app.util.logWarning
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.quadavex.ssom.common.data.AccountData
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.apigateway.ApiGatewayGenericErrorResponse
import com.quadavex.ssom.networking.apigateway.account.create.AccountCreateRequestAccountData
import com.quadavex.ssom.networking.apigateway.account.create.AccountCreateRequestBody
import com.quadavex.ssom.networking.apigateway.account.create.AccountCreateRequestEmailPassword
import com.quadavex.ssom.networking.apigateway.account.create.AccountCreateRequestToken
import com.quadavex.ssom.networking.apigateway.account.create.AccountCreateResponseErrors
import com.quadavex.ssom.networking.apigateway.account.verify.AccountVerifyEmailResponseFailure
import com.quadavex.ssom.networking.apigateway.account.verify.AccountVerifyException
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailedException
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailureCode
import com.quadavex.ssom.networking.apigateway.session.SessionCreateResponse
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse
import com.quadavex.ssom.networking.data.LoginQueueData
import com.quadavex.ssom.networking.data.LoginQueuePositionData
import com.quadavex.ssom.networking.data.auth.verify.RequestVerifyException
import com.quadavex.ssom.networking.parseErrorBody
import com.quadavex.ssom.networking.parseErrorBodyOrThrow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException
import timber.log.Timber

class AccountRepositoryImpl(
    val apiEnvironment: EnvironmentManager,
    context: Context,
    val sessionStore: Analytics,
    val loginState: StateSavingPreferences,
    val authStore: AuthService,
    val json: Moshi
) : UserDataRepository {
    /**
     * Moves from None to Loading, then to Data or Failure, only inside fetchGarlaDorStatus, which
     * buyGarlaDor also calls when it refreshes.
     */
    private val garlaDorStatusState: MutableStateFlow<Resource<GarlaDorStatusResponse>> = MutableStateFlow(Resource.None())
    override val settingsFlow: StateFlow<Resource<GarlaDorStatusResponse>> = garlaDorStatusState.asStateFlow()

    /**
     * Follows the same None, Loading, Data or Failure cycle as the GarlaDor state, driven by
     * fetchStarCoins.
     */
    private val starCoinsState: MutableStateFlow<Resource<StarCoinsResponse>> = MutableStateFlow(Resource.None())
    override val inventoryFlow: StateFlow<Resource<StarCoinsResponse>> = starCoinsState.asStateFlow()

    /**
     * Stays false until the first successful check; a failed check leaves whatever value was
     * stored before.
     */
    private val pendingHorsesState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val userDataFlow: StateFlow<Boolean> = pendingHorsesState.asStateFlow()


    /**
     * On success the flow is updated and its value is returned. On any exception the failure is
     * logged and false is returned without touching the flow, so userDataFlow can still read true
     * while this call returns false.
     */
    override suspend fun fetchSubscriptions(): Boolean {
        try {
            val result = apiEnvironment.getEnvironment().getPendingHorses(null, false).isNotEmpty()

            pendingHorsesState.value = result
        } catch (e: Exception) {
            logError(LogCategory.GENERAL, e, "Failed to check pending horses")
            return false
        }

        return pendingHorsesState.value
    }

    /**
     * Fetches unread notifications, keeps only those of type "guardian_approved" and marks each
     * one read in turn. For example, 3 unread with 1 match gives one mark call and a return of
     * true. If a mark call fails partway, the earlier ones stay marked and control goes to the
     * catch.
     */
    override suspend fun setOfflineMode(suppressErrors: Boolean): Boolean {
        try {
            val notifications = apiEnvironment.getEnvironment().getInAppNotifications(unread = true)
                .filter { it.messageType == "guardian_approved" }

            if (notifications.isEmpty()) {
                return false
            }

            notifications.forEach {
                apiEnvironment.getEnvironment().markNotificationAsRead(it.id)
            }

            return true
        } catch (e: Exception) {
            logWarning(LogCategory.GENERAL, "Failed to refresh limited account in-app notification")
            // With suppressErrors set, a failure returns false, which callers cannot tell apart
            // from "no matching notifications".
            if(suppressErrors) {
                return false
            } else {
                throw e
            }
        }
    }

    /**
     * This and the two queue methods below add no handling of their own, so any network exception
     * reaches the caller unchanged.
     */
    override suspend fun leaveLoginQueue(): Boolean {
        return apiEnvironment.getEnvironment().leaveLoginQueue().success
    }

    override suspend fun joinLoginQueue(): LoginQueueData {
        return LoginQueueData(apiEnvironment.getEnvironment().joinLoginQueue())
    }

    override suspend fun fetchLoginQueueStatus(): LoginQueuePositionData {
        return LoginQueuePositionData(apiEnvironment.getEnvironment().getQueueStatus())
    }

    /**
     * Loading is published before the request so collectors can show progress, and Failure keeps
     * the exception for them. Null is returned only when a failure is suppressed.
     */
    override suspend fun fetchGarlaDorStatus(
        suppressErrors: Boolean
    ): GarlaDorStatusResponse? {
        try {
            garlaDorStatusState.value = Resource.Loading()
            val result = apiEnvironment.getEnvironment().getGarlaDorStatus()
            garlaDorStatusState.value = Resource.Data(result)
            return result
        } catch (e: Exception) {
            garlaDorStatusState.value = Resource.Failure(e)
            if(suppressErrors) {
                return null
            } else {
                throw e
            }
        }
    }

    /**
     * The purchase completes before any refresh. With refresh set, status and then coins are
     * fetched in sequence with errors not suppressed, so a failing status fetch throws and the
     * coin refresh never runs.
     */
    override suspend fun buyGarlaDor(productId: Int, refresh: Boolean) {
        apiEnvironment.getEnvironment().buyGarlaDor(productId)

        if(refresh) {
            fetchGarlaDorStatus(suppressErrors = false)
            fetchStarCoins(suppressErrors = false)
        }
    }

    /**
     * A parseable HttpException body becomes RedeemOfferFailedException, carrying the server
     * message and the code mapped by fromString. Because the apply block throws, the
     * log-and-rethrow lines after it run only when the body could not be parsed.
     */
    @Throws(RedeemOfferFailedException::class)
    override suspend fun redeemOffer(code: String) {
        try {
            apiEnvironment.getEnvironment().redeemVoucher(code)
        } catch (e: HttpException) {
            val body = e.parseErrorBody(json.adapter(ApiGatewayGenericErrorResponse::class.java))

            body?.apply {
                throw RedeemOfferFailedException(message, RedeemOfferFailureCode.fromString(errorCode))
            }

            logError(LogCategory.GENERAL, e, "Failed to redeem voucher code")
            throw e
        } catch (e: Exception) {
            logError(LogCategory.GENERAL, e, "Failed to redeem voucher code")
            throw e
        }
    }

    /**
     * Follows the same Loading, Data or Failure publishing and suppressErrors rule as
     * fetchGarlaDorStatus, but for starCoinsState.
     */
    override suspend fun fetchStarCoins(suppressErrors: Boolean): StarCoinsResponse? {
        try {
            starCoinsState.value = Resource.Loading()
            val result = apiEnvironment.getEnvironment().getStarCoinBalance()
            starCoinsState.value = Resource.Data(result)
            return result
        } catch (e: Exception) {
            starCoinsState.value = Resource.Failure(e)
            if(suppressErrors) {
                return null
            } else {
                throw e
            }
        }
    }

    override suspend fun reactivateAccount() {
        apiEnvironment.getEnvironment().reactivateAccount()
    }

    /**
     * Builds a body with email/password credentials and sends pelneFenResponse as the age. Only
     * HttpException is translated; any other exception propagates as is.
     */
    override suspend fun createAccount(
        email: String,
        password: String,
        pelneFenResponse: Int,
        groupIds: List<String>,
        parentalEmail: String?,
        language: String,
        token: String
    ): AccountData {
        try {
            val params = AccountCreateRequestBody(
                account = AccountCreateRequestAccountData(
                    age = pelneFenResponse,
                    language = language,
                    parentEmail = parentalEmail,
                    givesGroupConsents = groupIds
                ),
                emailPassword = AccountCreateRequestEmailPassword(
                    email,
                    password
                )
            )

            return apiEnvironment
                .getEnvironment()
                .registerTemporaryAccount(token, params)
                .also {
                    logDebug(LogCategory.REGISTER, "Account created: $it")
                }
        } catch (e: HttpException) {
            // handleCreateAccountError returns Nothing, so this branch satisfies the AccountData
            // return type without an explicit return.
            handleCreateAccountError(e)
        }
    }

    /**
     * This variant sends a provider token built from email, providerName and the fixed platform
     * "android" instead of an emailPassword block, and unlike the first overload it logs nothing
     * on success.
     */
    override suspend fun createAccount(
        email: String,
        pelneFenResponse: Int,
        groupIds: List<String>,
        parentalEmail: String?,
        language: String,
        providerName: String,
        token: String
    ): AccountData {
        try {
            val params = AccountCreateRequestBody(
                account = AccountCreateRequestAccountData(
                    age = pelneFenResponse,
                    language = language,
                    parentEmail = parentalEmail,
                    givesGroupConsents = groupIds
                ),
                token = AccountCreateRequestToken(email, providerName, "android")
            )

            return apiEnvironment
                .getEnvironment()
                .registerTemporaryAccount(token, params)
        } catch (e: HttpException) {
            handleCreateAccountError(e)
        }
    }

    /**
     * On HttpException the error code and message are logged (both printed as null if the body
     * cannot be parsed), and the original exception is rethrown.
     */
    override suspend fun createTemporaryAccount(
        age: Int,
        language: String,
        registrationFlow: String,
        country: String?
    ): SessionCreateResponse {
        try {
            return apiEnvironment.getEnvironment().createTemporaryAccount(age, language, registrationFlow, country).also {
                logDebug(LogCategory.REGISTER, "Temporary account created: $it")
            }
        } catch (e: HttpException) {
            val body = e.parseErrorBody(json.adapter(ApiGatewayGenericErrorResponse::class.java))

            Timber.e(e, "Failed to create temporary account - ${body?.errorCode}: ${body?.message}")
            throw e
        }
    }

    /**
     * A parsed error code that AccountCreateResponseErrors.fromCode recognises is thrown as that
     * entry's exception. An unknown code or an unparseable body falls through to logging and
     * rethrowing the HttpException.
     */
    private fun handleCreateAccountError(e: HttpException): Nothing {
        val body = e.parseErrorBody(json.adapter(ApiGatewayGenericErrorResponse::class.java))

        body?.apply {
            val response = AccountCreateResponseErrors.fromCode(errorCode)

            if (response != null) {
                throw response.exception
            }
        }

        logError(LogCategory.REGISTER, e, "Failed to create account")
        throw e
    }

    /**
     * Passes the password and token straight to changePassword and returns nothing; any failure
     * propagates.
     */
    override suspend fun login(password: String, token: String) {
        apiEnvironment.getEnvironment().changePassword(password, token)
    }

    /**
     * Every non-400 status becomes UnknownException. For a 400, parseErrorBodyOrThrow is used
     * instead of parseErrorBody, so the parsed body is non-null, and only "verify_incorrect_token"
     * maps to InvalidTokenException.
     */
    @Throws(AccountVerifyException.InvalidTokenException::class, AccountVerifyException.UnknownException::class)
    override suspend fun verifyAccount(token: String): VerifyEmailResult {
        try {
            val result = apiEnvironment.getEnvironment().verifyEmail(token)

            return VerifyEmailResult(result.email)
        } catch (e: HttpException) {
            if (e.code() != 400) {
                throw AccountVerifyException.UnknownException(e)
            }

            val body = e.parseErrorBodyOrThrow(json.adapter<AccountVerifyEmailResponseFailure>())

            when (body.errorCode) {
                "verify_incorrect_token" -> throw AccountVerifyException.InvalidTokenException

                else -> throw AccountVerifyException.UnknownException(e)
            }
        }
    }

    /**
     * Requests a verification email for the stored account id. When there are no credentials or no
     * accountId, no request is made and true is still returned. A 400 response is mapped by error
     * code to one of three RequestVerifyException cases; other statuses and other codes become
     * UnknownException.
     */
    override suspend fun logout(): Boolean {
        try {
            val credentials = authStore.getCredentials()

            credentials?.accountId?.toLong()?.let {
                apiEnvironment.getEnvironment()
                    .sendVerifyEmail(it)
            }
        } catch (e: HttpException) {
            if (e.code() != 400) {
                throw RequestVerifyException.UnknownException(e)
            }

            val body = e.parseErrorBodyOrThrow(json.adapter<ApiGatewayGenericErrorResponse>())

            when (body.errorCode) {
                "verify_already_complete" -> throw RequestVerifyException.AlreadyVerified
                "verify_cooldown" -> throw RequestVerifyException.VerifyCooldown
                "verify_is_minor" -> throw RequestVerifyException.AccountIsMinor

                else -> throw RequestVerifyException.UnknownException(e)
            }
        }

        // Reached whenever nothing was thrown, including the case where the request was skipped.
        return true
    }

    /**
     * The analytics user id is cleared first. The login preferences are then reset:
     * fresh login on, survey id empty, session count 0, and both limited-account dialog flags off.
     */
    override fun setNotificationsEnabled(enabled: Boolean) = loginState.setNotificationsEnabled(enabled)

    /**
     * Runs locally with no network call and does not reset any of the three flows, so
     * settingsFlow, inventoryFlow and userDataFlow keep their last values afterwards.
     */
    override fun clearUserData() {
        sessionStore.setUserId(null)

        with(loginState) {
            setFreshLogin(true)
            setLastSurveyShownId("")
            setSessionCount(0)
            setShouldShowLimitedAccountDialogOnNextLogin(false)
            setHasSeenLimitedAccountDialog(false)
        }
    }
}

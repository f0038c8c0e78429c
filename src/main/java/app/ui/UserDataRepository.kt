package app.ui

import app.ui2.Resource
import com.quadavex.ssom.common.data.AccountData
import com.quadavex.ssom.networking.apigateway.account.verify.AccountVerifyException
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailedException
import com.quadavex.ssom.networking.apigateway.session.SessionCreateResponse
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse
import com.quadavex.ssom.networking.data.LoginQueueData
import com.quadavex.ssom.networking.data.LoginQueuePositionData
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in account's data on the API gateway: GarlaDor days, star coins, pending horses, the
 * login queue, account creation and verification.
 */
interface UserDataRepository {

    fun clearUserData()

    /** Stores whether the player wants notifications (turned on after a purchase). */
    fun setNotificationsEnabled(enabled: Boolean)

    /**
     * GarlaDor status, star coins and whether horses wait to be claimed, as last fetched.
     */
    val settingsFlow: StateFlow<Resource<GarlaDorStatusResponse>>

    val inventoryFlow: StateFlow<Resource<StarCoinsResponse>>

    val userDataFlow: StateFlow<Boolean>

    suspend fun fetchGarlaDorStatus(suppressErrors: Boolean): GarlaDorStatusResponse?

    suspend fun fetchStarCoins(suppressErrors: Boolean): StarCoinsResponse?

    /**
     * Checks for unclaimed pending horses and publishes the answer in userDataFlow.
     */
    suspend fun fetchSubscriptions(): Boolean

    /**
     * Marks the unread "guardian_approved" notifications as read; true when there were any.
     */
    suspend fun setOfflineMode(suppressErrors: Boolean): Boolean

    suspend fun buyGarlaDor(productId: Int, refresh: Boolean)

    @Throws(AccountVerifyException.InvalidTokenException::class, AccountVerifyException.UnknownException::class)
    suspend fun verifyAccount(token: String): VerifyEmailResult

    /**
     * LoginQueueManager catches any exception from these queue calls. Leave failures are ignored.
     * Fetch failures count towards its ten-failure limit. A failed join moves it to QueueError.
     */
    suspend fun leaveLoginQueue(): Boolean
    suspend fun joinLoginQueue(): LoginQueueData
    suspend fun fetchLoginQueueStatus(): LoginQueuePositionData

    /**
     * Changes the password: the current one, then the new one.
     */
    suspend fun login(password: String, token: String)

    /**
     * Sends the verification email again; true also when no account is signed in.
     */
    suspend fun logout(): Boolean

    suspend fun reactivateAccount()

    /**
     * Declared the same way for Java callers, which must handle RedeemOfferFailedException.
     */
    @Throws(RedeemOfferFailedException::class)
    suspend fun redeemOffer(code: String)

    /**
     * Turns the temporary account of [token]'s session into a full one, signed in with email and
     * password, or, in the second form, with a third party's id token given as [email].
     */
    suspend fun createAccount(email: String, password: String, pelneFenResponse: Int, groupIds: List<String>, parentalEmail: String?, language: String, token: String): AccountData

    suspend fun createAccount(email: String, pelneFenResponse: Int, groupIds: List<String>, parentalEmail: String?, language: String, providerName: String, token: String): AccountData

    suspend fun createTemporaryAccount(age: Int, language: String, registrationFlow: String, country: String?): SessionCreateResponse
}

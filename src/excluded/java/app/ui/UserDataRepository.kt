package app.ui

import com.quadavex.ssom.networking.apigateway.account.verify.AccountVerifyException
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailedException
import com.quadavex.ssom.networking.data.LoginQueueData
import com.quadavex.ssom.networking.data.LoginQueuePositionData
import kotlinx.coroutines.flow.StateFlow

interface UserDataRepository{

    fun clearUserData()

    fun getSettingsFlow(): StateFlow<*>

    fun getInventoryFlow(): StateFlow<*>

    fun getUserDataFlow(): StateFlow<*>

    suspend fun updateSettings(settingID: Int, enabled: Boolean)

    suspend fun updateMarketingConsent(approved: Boolean)
    suspend fun claimReward(userId: Int, rewardCode: String, token: String, reward: String)
    @Throws(AccountVerifyException.InvalidTokenException::class, AccountVerifyException.UnknownException::class)
    suspend fun verifyAccount(token: String?)

    suspend fun setOfflineMode(offline: Boolean)

    /**
     * LoginQueueManager catches any exception from these queue calls. Leave failures are ignored.
     * Fetch failures count towards its ten-failure limit. A failed join moves it to QueueError.
     */
    suspend fun leaveLoginQueue(): Unit
    suspend fun joinLoginQueue(): LoginQueueData
    suspend fun fetchLoginQueueStatus(): LoginQueuePositionData

    suspend fun login(username: String, password: String): Unit

    suspend fun logout(): Unit

    suspend fun setNotificationsEnabled(enabled: Boolean): Unit

    suspend fun awaitSession(): Unit

    suspend fun saveCharacter(displayName:String, actorLevel: Int, eventState: List<EventState>, hairStyle: String, hairColor: String, skinColor: String, outfit: String, pose: String): Unit
    suspend fun fetchSubscriptions(): Unit

    /**
     * Declared the same way for Java callers, which must handle RedeemOfferFailedException.
     */
    @Throws(RedeemOfferFailedException::class)
    suspend fun redeemOffer(code: String): Unit
    suspend fun createAccount(ageRating: String, dob: String, actorLevel: Int, eventState: List<EventState>, email: String, firstName: String, lastName: String, password: String): Unit
}

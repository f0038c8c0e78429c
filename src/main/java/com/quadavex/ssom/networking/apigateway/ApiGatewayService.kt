/*
 * Declares the Retrofit contract for the gateway's account, session, purchase, horse, consent and
 * notification calls, each a suspend function whose relative path is resolved against the client's
 * base URL. Most calls carry a static X-SSOM-Auth-Required header, four carry an AppCheck header
 * instead, and two take the Authorization value directly from the caller. Session creation,
 * refresh and temporary-account creation all return the same session response type, so callers
 * handle their results through one type. Defaults on several parameters fill in paging, feature
 * lists and the platform constant.
 */
package com.quadavex.ssom.networking.apigateway

import com.quadavex.ssom.common.data.AccountData
import com.quadavex.ssom.networking.apigateway.account.CountryResponse
import com.quadavex.ssom.networking.apigateway.account.create.AccountCreateRequestBody
import com.quadavex.ssom.networking.apigateway.account.create.AccountCreateResponseSuccess
import com.quadavex.ssom.networking.apigateway.account.create.AccountCreateTemporaryRequestBody
import com.quadavex.ssom.networking.apigateway.account.validateemail.ValidateEmailRequest
import com.quadavex.ssom.networking.apigateway.account.validateemail.ValidateEmailResponseSuccess
import com.quadavex.ssom.networking.apigateway.account.verify.AccountVerifyEmailRequestBody
import com.quadavex.ssom.networking.apigateway.account.verify.AccountVerifyEmailResponseSuccess
import com.quadavex.ssom.networking.apigateway.account.verify.SendVerifyEmailRequestBody
import com.quadavex.ssom.networking.apigateway.campaign.Campaign
import com.quadavex.ssom.networking.apigateway.character.CharacterResponse
import com.quadavex.ssom.networking.apigateway.consent.ConsentGroupToggleResponse
import com.quadavex.ssom.networking.apigateway.consent.ConsentResponse
import com.quadavex.ssom.networking.apigateway.consent.UpdateConsentFlagRequest
import com.quadavex.ssom.networking.apigateway.contentbridge.registrationgift.RegistrationGiftResponse
import com.quadavex.ssom.networking.apigateway.gameserver.MoveServerRequest
import com.quadavex.ssom.networking.apigateway.gameserver.MoveServerResponse
import com.quadavex.ssom.networking.apigateway.gameserver.VisibleServerResponse
import com.quadavex.ssom.networking.apigateway.horses.ClaimHorseRequestBody
import com.quadavex.ssom.networking.apigateway.horses.ClaimHorseResponse
import com.quadavex.ssom.networking.apigateway.horses.HorseNamesAvailableResponse
import com.quadavex.ssom.networking.apigateway.horses.HorsesResponse
import com.quadavex.ssom.networking.apigateway.horses.PendingHorsesResponse
import com.quadavex.ssom.networking.apigateway.notification.InAppNotification
import com.quadavex.ssom.networking.apigateway.notification.RegisterDeviceBody
import com.quadavex.ssom.networking.apigateway.payments.PaymentsResponse
import com.quadavex.ssom.networking.apigateway.receipt.AppieRegisterPurchaseResponse
import com.quadavex.ssom.networking.apigateway.receipt.RegisterPurchaseRequest
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferRequest
import com.quadavex.ssom.networking.apigateway.session.SessionCreateBody
import com.quadavex.ssom.networking.apigateway.session.SessionCreateResponse
import com.quadavex.ssom.networking.apigateway.session.SessionRefreshBody
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorBuyRequest
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionCancelRequestBody
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionsResponse
import com.quadavex.ssom.networking.data.globalsettings.GlobalSettingsResponse
import com.quadavex.ssom.networking.data.offers.PurchasableOffer
import com.quadavex.ssom.networking.data.offers.RedeemableOffer

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation of this interface; for suspend functions a non-2xx status
 * throws HttpException, so Unit-returning calls signal failure only by throwing.
 */
interface ApiGatewayService {
    /**
     * AppCheck authorization is required.
     */
    @Headers(value = ["AppCheck: true"])
    @POST("1.0/session/create")
    suspend fun sessionCreate(@Body request: SessionCreateBody): SessionCreateResponse

    /**
     * No authorization is needed.
     */
    @POST("1.0/session/refresh")
    suspend fun sessionRefresh(@Body request: SessionRefreshBody): SessionCreateResponse

    /**
     * Read by the platform defaults of getOffersPrivate, getRedeemListings and validateOffer, so
     * all three send ANDROID_LAUNCHER unless a caller passes another value.
     */
    @Suppress("UndocumentedPublicProperty")
    val platform: String
        get() = PLATFORM

    /**
     * Get list of payments from ApiGateway, default limit and offset are 10 and 0
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/payments")
    suspend fun getPayments(
        @Query("limit") count: Int = 10,
        @Query("offset") offset: Int = 0,
    ): PaymentsResponse

    /**
     * Platform defaults to [platform]
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/offers/private/apm")
    suspend fun getOffersPrivate(
        @Query("platform") platform: String = this.platform,
        @Query("language") languageCode: String,
        @Query("features") features: String = "sku_page_v1,markdown_title",
        @Query("app_store_country_code") appStoreCountryCode: String,
        @Query("app_id") appId: String,
    ): List<PurchasableOffer>

    /**
     * Uses the X-SSOM-Auth-Required header like most calls here; the purchase details travel only
     * in the JSON body.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @POST("1.0/receipt/playstore")
    suspend fun registerPurchase(@Body request: RegisterPurchaseRequest): AppieRegisterPurchaseResponse

    /**
     * Returns Unit, so success is only the absence of an exception; there is no body to read.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @POST("1.0/account/cancel-deletion")
    suspend fun cancelDeleteAccount()

    /**
     * Parses the account straight into the shared AccountData model rather than a gateway-specific
     * response type.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/account")
    suspend fun getAccount(): AccountData

    /**
     * Carries no auth header marker; the caller supplies the complete Authorization header value,
     * so any scheme prefix must already be in accessToken. It posts the same body type as
     * createAccount but returns AccountData.
     */
    @POST("1.0/account/register")
    suspend fun registerTemporaryAccount(
        @Header("Authorization") accessToken: String,
        @Body request: AccountCreateRequestBody,
    ): AccountData

    /**
     * Same PUT route as registerDeviceWithToken; this variant relies on the X-SSOM-Auth-Required
     * header instead of an explicit token.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @PUT("1.0/notification/device")
    suspend fun registerDevice(@Body request: RegisterDeviceBody)

    /**
     * The caller's authorization string is sent verbatim as the Authorization header, with no
     * X-SSOM-Auth-Required header attached.
     */
    @PUT("1.0/notification/device")
    suspend fun registerDeviceWithToken(
        @Header("Authorization") authorization: String,
        @Body request: RegisterDeviceBody,
    )

    /**
     * onlyNew defaults to false, so a plain call sends new=false; passing true sends new=true,
     * since Boolean query values are written with toString.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/notification/in-app")
    suspend fun getInAppNotifications(@Query("new") onlyNew: Boolean = false): List<InAppNotification>

    /**
     * The id replaces the path segment and Retrofit URL-encodes it, so an id containing a slash
     * does not split the path.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @POST("1.0/notification/in-app/{id}/read")
    suspend fun markInAppNotificationAsRead(@Path("id") notificationId: String)

    /**
     * language is required and sent as ?language=<value>; the result is always a list, even for a
     * single horse.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/horses")
    suspend fun horses(@Query(value = "language") language: String): List<HorsesResponse>

    /**
     * Both filters are nullable and default to null; Retrofit drops null query values, so a call
     * with no arguments sends no query, and paymentId = 42 alone gives ?payment_id=42.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/horses/pending")
    suspend fun horsesPending(
        @Query(value = "payment_id") paymentId: Int? = null,
        @Query(value = "claimed") claimed: Boolean? = null,
    ): List<PendingHorsesResponse>

    /**
     * Name availability is fetched per language, with the language passed as a required query
     * value.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/horses/names")
    suspend fun horseNamesAvailable(@Query(value = "language") language: String): HorseNamesAvailableResponse

    /**
     * Combines a path id with a JSON body: the pending horse's id goes into the URL and the claim
     * details go into the body.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @POST("1.0/horses/pending/{id}/claim")
    suspend fun horseClaim(@Path("id") pendingHorseId: String, @Body request: ClaimHorseRequestBody): ClaimHorseResponse

    /**
     * Localized by the required language query value.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/character")
    suspend fun character(@Query("language") language: String): CharacterResponse

    /**
     * Returns Unit, so a failed send surfaces only as an exception.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @POST("1.0/account/send-verify")
    suspend fun sendVerifyEmail(@Body request: SendVerifyEmailRequestBody)

    /**
     * Carries neither the X-SSOM-Auth-Required header nor the AppCheck header.
     */
    @POST("1.0/account/verify")
    suspend fun verifyAccount(@Body request: AccountVerifyEmailRequestBody): AccountVerifyEmailResponseSuccess

    /**
     * AppCheck-marked like sessionCreate and createAccount; the result type is specific to this
     * check.
     */
    @Headers(value = ["AppCheck: true"])
    @POST("1.0/account/validate-email")
    suspend fun validateEmail(@Body request: ValidateEmailRequest): ValidateEmailResponseSuccess

    /**
     * AppCheck-marked; unlike registerTemporaryAccount, which posts the same body type with a
     * caller token, this returns AccountCreateResponseSuccess.
     */
    @Headers(value = ["AppCheck: true"])
    @POST("1.0/account/create")
    suspend fun createAccount(@Body request: AccountCreateRequestBody): AccountCreateResponseSuccess

    /**
     * A SessionCreateResponse is returned on success.
     */
    @Headers(value = ["AppCheck: true"])
    @POST("1.0/account/create/temporary")
    suspend fun createTemporaryAccount(@Body request: AccountCreateTemporaryRequestBody): SessionCreateResponse

    /**
     * Campaigns are listed for the given language code, which is required.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/campaigns")
    suspend fun getCampaigns(@Query(value = "language") languageCode: String): List<Campaign>

    /**
     * Takes no parameters; only the X-SSOM-Auth-Required header accompanies the GET.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/game-server/visible-servers")
    suspend fun getVisibleServers(): List<VisibleServerResponse>

    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @POST("1.0/game-server/move-server")
    suspend fun moveServer(@Body body: MoveServerRequest): MoveServerResponse

    /**
     * One of the GETs sent with no X-SSOM-Auth-Required header.
     */
    @GET("1.0/account/available-countries")
    suspend fun getAvailableRegistrationCountries(): List<CountryResponse>

    /**
     * Parameter order puts language first, unlike getOffersPrivate, so positional calls differ;
     * features defaults to the same sku_page_v1,markdown_title list, sent as one comma-joined
     * string.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/offers/private/redeem")
    suspend fun getRedeemListings(
        @Query("language") languageCode: String,
        @Query("platform") platform: String = this.platform,
        @Query("features") features: String = "sku_page_v1,markdown_title",
    ): List<RedeemableOffer>

    /**
     * Returns Unit; a rejected redemption surfaces as an HttpException, not as a returned value.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @POST("1.0/offers/redeem")
    suspend fun redeemVoucher(@Body request: RedeemOfferRequest)

    /**
     * current defaults to false, so the plain call sends current=false rather than omitting the
     * filter.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/subscription")
    suspend fun getSubscriptions(@Query("current") current: Boolean = false): SubscriptionsResponse

    /**
     * The whole SubscriptionCancelRequestBody is serialized as the JSON body, despite the
     * parameter name.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @POST("1.0/subscription/cancel")
    suspend fun cancelSubscription(@Body subscriptionId: SubscriptionCancelRequestBody)

    /**
     * Returns Unit, so the outcome is only the HTTP status, with a non-2xx status thrown as
     * HttpException. platform defaults to ANDROID_LAUNCHER while the other five values are
     * required.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/offers/validate")
    suspend fun validateOffer(
        @Query("platform") platform: String = this.platform,
        @Query("product_id") productId: String,
        @Query("offer_id") offerId: String,
        @Query("is_subscription") isSubscription: Boolean,
        @Query("app_store_country_code") appStoreCountryCode: String,
        @Query("app_id") appId: String,
    )

    /**
     * Sent with no X-SSOM-Auth-Required header; the flag arrives wrapped in
     * GlobalSettingsResponse.
     */
    @GET("1.0/global_settings/registration_enabled")
    suspend fun isRegistrationEnabled(): GlobalSettingsResponse

    /**
     * Reads status from the same garlador route prefix that buyGarlaDor posts to.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/garlador")
    suspend fun getGarlaDorStatus(): GarlaDorStatusResponse

    /**
     * Returns no body, so the purchase result carries no updated status.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @POST("1.0/garlador/purchase")
    suspend fun buyGarlaDor(@Body request: GarlaDorBuyRequest)

    /**
     * A GET with the X-SSOM-Auth-Required header and no parameters.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/starcoins")
    suspend fun getStarCoins(): StarCoinsResponse

    /**
     * Sent with no X-SSOM-Auth-Required header; age is sent as its decimal string, and countryCode
     * is left out of the URL when null, its default.
     */
    @GET("1.0/consent/group-toggles")
    suspend fun getConsentGroupToggles(
        @Query("language") language: String,
        @Query("age") age: Int,
        @Query("actor") actor: String,
        @Query("country_code") countryCode: String? = null,
    ): List<ConsentGroupToggleResponse>

    /**
     * Unlike getConsentGroupToggles, this read carries the X-SSOM-Auth-Required header and takes
     * no age or country.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/consent")
    suspend fun getUserConsent(
        @Query("language") language: String,
        @Query("actor") actor: String,
    ): List<ConsentResponse>

    /**
     * The body is a JSON array of flag updates, so several flags change in one PUT; an empty list
     * still sends an empty array.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @PUT("1.0/consent")
    suspend fun updateUserConsent(@Body consentFlags: List<UpdateConsentFlagRequest>)

    /**
     * A GET with the X-SSOM-Auth-Required header and no parameters.
     */
    @Headers(value = ["X-SSOM-Auth-Required: true"])
    @GET("1.0/content-bridge/registration-gift")
    suspend fun getRegistrationGift(): RegistrationGiftResponse

    companion object {
        /**
         * Exposed through the platform property, which supplies the default platform query value
         * for the offer and redeem calls.
         */
        const val PLATFORM = "ANDROID_LAUNCHER"
    }
}

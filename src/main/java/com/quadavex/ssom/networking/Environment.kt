/*
 * Puts one method in front of each remote call, routing it to the configService, patchingService,
 * proxyLauncherService or apiGatewayService held in networking. Each method also fills in the
 * fixed values those services expect: the environment id, the "android" platform, the "player"
 * consent scope or a "Bearer " prefix. EnvironmentConfig supplies the base URLs and the id used
 * both for URL building and for the config-file calls. ServerUrls supplies the app id sent with
 * offer validation. The suspend methods return the service result unchanged and catch nothing, so
 * network and parsing errors reach the caller. The class keeps no mutable state of its own.
 */
package com.quadavex.ssom.networking

import app.session.ServerUrls

import com.quadavex.ssom.common.data.AccountData
import com.quadavex.ssom.common.data.AuthResponse
import com.quadavex.ssom.common.data.ConfigResponse
import com.quadavex.ssom.networking.apigateway.account.CountryResponse
import com.quadavex.ssom.networking.apigateway.account.create.AccountCreateRequestBody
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
import com.quadavex.ssom.networking.data.AuthRequest
import com.quadavex.ssom.networking.data.CreateQueueSpotResponse
import com.quadavex.ssom.networking.data.DeleteQueuePositionResponse
import com.quadavex.ssom.networking.data.GameServerResponse
import com.quadavex.ssom.networking.data.LauncherConfigResponse
import com.quadavex.ssom.networking.data.LocaleResponse
import com.quadavex.ssom.networking.data.ManifestResponse
import com.quadavex.ssom.networking.data.MediaResponse
import com.quadavex.ssom.networking.data.NewsResponse
import com.quadavex.ssom.networking.data.NotificationScheduleResponse
import com.quadavex.ssom.networking.data.QueuePositionResponse
import com.quadavex.ssom.networking.data.RedirectResponse
import com.quadavex.ssom.networking.data.Survey
import com.quadavex.ssom.networking.data.auth.ChangePasswordRequestBody
import com.quadavex.ssom.networking.data.auth.verify.RequestVerifyResponseSuccess
import com.quadavex.ssom.networking.data.feedback.FeedbackRequestBody
import com.quadavex.ssom.networking.data.gameserver.IsReadyToPlayResponse
import com.quadavex.ssom.networking.data.offers.PurchasableOffer
import com.quadavex.ssom.networking.data.offers.RedeemableOffer
import com.quadavex.ssom.networking.data.theme.CurrentThemeResponse

import okhttp3.ResponseBody

/**
 * All three collaborators are read-only properties, so one instance serves every call for a single
 * environment.
 */
class Environment(val networking: ApiServices, val config: EnvironmentConfig, val buildDetails: ServerUrls) {

    /**
     * The parts are joined with no separators added, so ssoUrl must end with a slash and file must
     * start with one; e.g. ssoUrl "S/", version "12" and file "/a.bin" give "S/12/Mobile/a.bin".
     */
    fun fileUrl(version: String, file: String) = "${config.ssoUrl}$version/Mobile$file"
    /**
     * Plain concatenation: path needs its own leading slash unless websiteUrl already ends with
     * one.
     */
    fun createWebUrl(path: String): String {
        return "${config.websiteUrl}$path"
    }

    /**
     * config.id fills the {environment} path segment, so each environment reads its own launcher
     * config file.
     */
    suspend fun getLauncherConfig(): LauncherConfigResponse {
        return networking.configService.fetchLauncherConfig(config.id)
    }

    /**
     * The scheduled local notifications, from the same environment folder.
     */
    suspend fun getNotificationsSchedule(): NotificationScheduleResponse {
        return networking.configService.fetchNotificationsSchedule(config.id)
    }

    /**
     * The body comes back unparsed; as with any OkHttp ResponseBody, the caller has to read it and
     * close it.
     */
    suspend fun getContentFile(version: String, file: String): ResponseBody {
        return networking.patchingService.downloadPatchFile(version, file)
    }

    suspend fun getManifest(version: String): ManifestResponse {
        return networking.patchingService.getManifest(version)
    }

    /**
     * Same call as initializeProxyLauncher, but the token goes to the service separately, in front
     * of the body.
     */
    suspend fun initializeProxyLauncherWithToken(accessToken: String, authRequest: AuthRequest): AuthResponse {
        return networking.proxyLauncherService.initializeAuthWithAuthorization(accessToken, authRequest)
    }

    suspend fun initializeProxyLauncher(authRequest: AuthRequest): AuthResponse {
        return networking.proxyLauncherService.initializeAuth(authRequest)
    }

    suspend fun getTheme(): CurrentThemeResponse {
        return networking.proxyLauncherService.getTheme()
    }

    suspend fun getGameServer(): GameServerResponse {
        return networking.proxyLauncherService.getGameServer()
    }

    suspend fun getServerConfig(): ConfigResponse {
        return networking.proxyLauncherService.getConfig()
    }

    /**
     * Leaving the login queue deletes the caller's queue position; joinLoginQueue and
     * getQueueStatus create and read that same spot.
     */
    suspend fun leaveLoginQueue(): DeleteQueuePositionResponse {
        return networking.proxyLauncherService.deleteQueuePosition()
    }

    suspend fun getSurvey(languageCode: String): List<Survey> {
        return networking.proxyLauncherService.getSurveys(languageCode)
    }

    suspend fun isReadyToPlay(launcherVersion: String): IsReadyToPlayResponse {
        // The platform is fixed to "android"; only the launcher version varies.
        return networking.proxyLauncherService.isReadyToPlay("android", launcherVersion)
    }

    /**
     * First-page shortcut: it is the same as calling the three-argument getNews below with offset
     * 0.
     */
    suspend fun getNews(languageCode: String, count: Int): NewsResponse {
        return networking.proxyLauncherService.getNews(languageCode, count, 0)
    }

    suspend fun getTrailer(): MediaResponse {
        return networking.proxyLauncherService.getMedia()
    }
    suspend fun getQueueStatus(): QueuePositionResponse {
        return networking.proxyLauncherService.getLoginQueuePosition()
    }

    suspend fun joinLoginQueue(): CreateQueueSpotResponse {
        return networking.proxyLauncherService.createQueueSpot()
    }

    /**
     * A null countryCode is passed through as is, leaving the choice of locale to the service.
     */
    suspend fun getLocale(countryCode: String? = null): LocaleResponse {
        return networking.proxyLauncherService.getLocale(countryCode)
    }

    suspend fun sendFeedback(feedback: FeedbackRequestBody) {
        networking.proxyLauncherService.sendFeedback(feedback)
    }

    /**
     * Takes a ready-made body; the two helpers below build one that carries exactly one of
     * credentials or token, with the other null.
     */
    suspend fun createSession(sessionBody: SessionCreateBody): SessionCreateResponse {
        return networking.apiGatewayService.sessionCreate(sessionBody)
    }

    suspend fun refreshSession(sessionRefresh: SessionRefreshBody): SessionCreateResponse {
        return networking.apiGatewayService.sessionRefresh(sessionRefresh)
    }

    suspend fun createSessionUsingCredentials(credentials: SessionCreateBody.SessionCreateCredentials): SessionCreateResponse {
        return networking.apiGatewayService.sessionCreate(SessionCreateBody(credentials, null))
    }

    suspend fun createSessionUsingIdToken(token: SessionCreateBody.SessionCreateToken): SessionCreateResponse {
        return networking.apiGatewayService.sessionCreate(SessionCreateBody(null, token))
    }

    suspend fun getHorses(languageCode: String): List<HorsesResponse> {
        return networking.apiGatewayService.horses(languageCode)
    }

    suspend fun getAccountData(): AccountData {
        return networking.apiGatewayService.getAccount()
    }

    suspend fun getCampaigns(languageCode: String): List<Campaign> {
        return networking.apiGatewayService.getCampaigns(languageCode)
    }

    /**
     * Defaults give the ten most recent entries; paging is done through skip, e.g. count 10 with
     * skip 20 asks for the third page of ten.
     */
    suspend fun getTransactionHistory(count: Int = 10, skip: Int = 0): PaymentsResponse {
        return networking.apiGatewayService.getPayments(count, skip)
    }

    suspend fun getCharacter(languageCode: String): CharacterResponse {
        return networking.apiGatewayService.character(languageCode)
    }

    suspend fun getAvailableServers(): List<VisibleServerResponse> {
        return networking.apiGatewayService.getVisibleServers()
    }

    /**
     * The platform is read from the gateway service itself, and the third request field is always
     * sent as an empty string.
     */
    suspend fun moveServer(accountId: Long, serverId: Int): MoveServerResponse {
        return networking.apiGatewayService.moveServer(
            MoveServerRequest(accountId, networking.apiGatewayService.platform, "", serverId)
        )
    }

    suspend fun sendVerifyEmail(accountId: Long) {
        // The request body takes an Int, so the Long id is narrowed with toInt(), which keeps only
        // its low 32 bits.
        networking.apiGatewayService.sendVerifyEmail(SendVerifyEmailRequestBody(accountId.toInt()))
    }

    /**
     * The consent scope is fixed to "player", and countryCode defaults to null when the caller has
     * no country.
     */
    suspend fun consentGroupToggles(languageCode: String, age: Int, countryCode: String? = null): List<ConsentGroupToggleResponse> {
        return networking.apiGatewayService.getConsentGroupToggles(
            languageCode,
            age,
            "player",
            countryCode
        )
    }

    suspend fun userConsentFlags(languageCode: String): List<ConsentResponse> {
        return networking.apiGatewayService.getUserConsent(languageCode, "player")
    }

    suspend fun updateConsentFlags(updatedFlags: List<UpdateConsentFlagRequest>) {
        networking.apiGatewayService.updateUserConsent(updatedFlags)
    }

    suspend fun createTemporaryAccount(
        age: Int,
        language: String,
        registrationFlow: String,
        country: String? = null
    ): SessionCreateResponse {
        // The body's argument order (age, language, country, registrationFlow) differs from this
        // method's parameter order, so keep that in mind when adding fields.
        return networking.apiGatewayService.createTemporaryAccount(
            AccountCreateTemporaryRequestBody(age, language, country, registrationFlow)
        )
    }

    suspend fun getAvailableRegistrationCountries(): List<CountryResponse> {
        return networking.apiGatewayService.getAvailableRegistrationCountries()
    }

    suspend fun redeemVoucher(voucherCode: String) {
        // Named argument code keeps the voucher string from landing in another field of
        // RedeemOfferRequest.
        networking.apiGatewayService.redeemVoucher(RedeemOfferRequest(code = voucherCode))
    }

    suspend fun registerPurchase(request: RegisterPurchaseRequest): AppieRegisterPurchaseResponse {
        return networking.apiGatewayService.registerPurchase(request)
    }

    suspend fun registerDeviceFirebaseToken(
        token: String,
        firebaseProject: String,
        appVersion: String,
        platform: String = "android",
        accessToken: String? = null
    ) {
        // A non-null accessToken selects the endpoint that takes an explicit token; otherwise the
        // plain endpoint is used. Both send the same body.
        if (accessToken != null) {
            networking.apiGatewayService.registerDeviceWithToken(
                accessToken,
                RegisterDeviceBody(
                    appVersion,
                    token,
                    firebaseProject,
                    platform,
                )
            )
        } else {
            networking.apiGatewayService.registerDevice(
                RegisterDeviceBody(
                    appVersion,
                    token,
                    firebaseProject,
                    platform,
                )
            )
        }
    }

    suspend fun offersPrivate(languageCode: String, appStoreCountryCode: String, appId: String): List<PurchasableOffer> {
        // Named arguments keep the three Strings from being swapped by position.
        return networking.apiGatewayService.getOffersPrivate(
            languageCode = languageCode,
            appStoreCountryCode = appStoreCountryCode,
            appId = appId
        )
    }

    suspend fun redeemOffers(languageCode: String): List<RedeemableOffer> {
        return networking.apiGatewayService.getRedeemListings(languageCode)
    }

    suspend fun claimHorse(
        horseId: String,
        firstName: String,
        lastName: String,
        languageCode: String,
    ): ClaimHorseResponse {
        // horseId goes as its own argument, outside the body, which carries only the chosen first
        // and last name and the language.
        return networking.apiGatewayService.horseClaim(
            horseId,
            ClaimHorseRequestBody(
                firstName,
                lastName,
                languageCode
            )
        )
    }

    suspend fun validateOffer(
        productId: String,
        offerId: String,
        isSubscription: Boolean,
        appStoreCountryCode: String
    ) {
        // appId is taken from buildDetails.getStoreUrl() rather than from a parameter, so every
        // validation for this build sends the same value.
        networking.apiGatewayService.validateOffer(
            productId = productId,
            offerId = offerId,
            appStoreCountryCode = appStoreCountryCode,
            isSubscription = isSubscription,
            appId = buildDetails.getStoreUrl()
        )
    }

    suspend fun getGarlaDorStatus(): GarlaDorStatusResponse {
        return networking.apiGatewayService.getGarlaDorStatus()
    }

    suspend fun buyGarlaDor(days: Int) {
        // The number of days is the only field in the purchase request.
        networking.apiGatewayService.buyGarlaDor(
            GarlaDorBuyRequest(
                days
            )
        )
    }

    /**
     * General form of getNews; the two-argument overload above fixes offset at 0.
     */
    suspend fun getNews(
        languageCode: String,
        count: Int,
        offset: Int
    ): NewsResponse {
        return networking.proxyLauncherService.getNews(
            languageCode,
            count,
            offset
        )
    }

    suspend fun getStarCoinBalance(): StarCoinsResponse {
        return networking.apiGatewayService.getStarCoins()
    }

    suspend fun validateEmail(email: String): ValidateEmailResponseSuccess {
        return networking.apiGatewayService.validateEmail(ValidateEmailRequest(email))
    }

    suspend fun registerTemporaryAccount(
        accessToken: String,
        createAccountCreateRequestBody: AccountCreateRequestBody
    ): AccountData {
        // "Bearer " is prefixed here, so callers pass the raw token.
        // initializeProxyLauncherWithToken and registerDeviceFirebaseToken instead forward their
        // token exactly as given.
        return networking.apiGatewayService.registerTemporaryAccount(
            "Bearer $accessToken",
            createAccountCreateRequestBody
        )
    }

    /**
     * The version string fills the {version} placeholder in the redirect file name, with no
     * environment id involved.
     */
    suspend fun getLauncherRedirect(version: String): RedirectResponse {
        return networking.configService.fetchLauncherRedirect(version)
    }

    override fun toString(): String {
        val id = config.id
        val ssoUrl = config.ssoUrl
        // apiUrl is not kept in config but rebuilt here, e.g. loadBalancerUrl "L" gives
        // "L/proxy-launcher/".
        val apiUrl = "${config.loadBalancerUrl}/proxy-launcher/"
        val launcherConfigUrl = config.configUrl
        val sentryEnv = config.label
        val sentryDsn = config.sentryDsn
        return "Environment(alias='$id', patchingUrl='$ssoUrl', apiUrl='$apiUrl', launcherConfigUrl='$launcherConfigUrl', sentryEnv='$sentryEnv' sentryDsn='$sentryDsn')"
    }

    /**
     * With the default, only unread notifications are requested; pass false to ask without that
     * filter.
     */
    suspend fun getInAppNotifications(unread: Boolean = true): List<InAppNotification> {
        return networking.apiGatewayService.getInAppNotifications(unread)
    }

    /**
     * Marking is by id on the gateway; nothing on this side is updated.
     */
    suspend fun markNotificationAsRead(notificationId: String) {
        networking.apiGatewayService.markInAppNotificationAsRead(notificationId)
    }

    suspend fun getPendingHorses(
        paymentId: Int?,
        claimed: Boolean?
    ): List<PendingHorsesResponse> {
        // Either filter may be null, and null values are forwarded unchanged to the service.
        return networking.apiGatewayService.horsesPending(paymentId, claimed)
    }

    suspend fun isRegistrationEnabled(): Boolean {
        // Registration counts as enabled when the setting cannot be read as a boolean
        return networking.apiGatewayService.isRegistrationEnabled().toBooleanOrNull() ?: true
    }

    suspend fun cancelSubscription(subscriptionId: String) {
        networking.apiGatewayService.cancelSubscription(SubscriptionCancelRequestBody(subscriptionId))
    }

    suspend fun reactivateAccount() {
        // Reactivation is carried out by cancelling the account deletion through the gateway's
        // cancelDeleteAccount call.
        networking.apiGatewayService.cancelDeleteAccount()
    }

    suspend fun getSubscriptions(): SubscriptionsResponse {
        return networking.apiGatewayService.getSubscriptions()
    }

    suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): RequestVerifyResponseSuccess {
        // newPassword fills both the second and the third constructor argument, so callers supply
        // it only once.
        return networking.proxyLauncherService.changePassword(
            ChangePasswordRequestBody(
                oldPassword,
                newPassword,
                newPassword
            )
        )
    }

    suspend fun verifyEmail(verifyToken: String): AccountVerifyEmailResponseSuccess {
        // The token is wrapped in a one-field request body and sent to the gateway's verifyAccount
        // call.
        return networking.apiGatewayService.verifyAccount(
            AccountVerifyEmailRequestBody(
                verifyToken
            )
        )
    }

    suspend fun getHorseNamesAvailable(languageCode: String): HorseNamesAvailableResponse {
        return networking.apiGatewayService.horseNamesAvailable(languageCode)
    }

}

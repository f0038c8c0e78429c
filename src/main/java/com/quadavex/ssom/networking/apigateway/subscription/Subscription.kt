package com.quadavex.ssom.networking.apigateway.subscription

import com.squareup.moshi.Json
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Model of the subscription response for the subscriptions API.
 *
 * @property expiresAt Date when this subscription will expire.
 * @property externalId External ID for this subscription.
 * @property externalStoreUrl Link to the external store to manage subscription settings.
 * @property adyenPaymentMethodBrand String representing the brand of the payment method used, if any.
 * @property id ID of the subscription.
 * @property offerDescription String describing this offer.
 * @property offerWeeklyStarCoinAllowance Amount of weekly StarCoins allowance given to current member.
 * @property offerId Internal offer ID for this subscription.
 * @property renewalInterval String representing the renewal interval of this subscription, if any.
 * @property renewalPrice The price of the renewal subscription.
 * @property status Status of the current subscription.
 * @property subscriptionId Unique subscription ID.
 * @property vendor Vendor type.
 * @property vendorApp String representing the main vendor for the subscription.
 */
data class Subscription(
    @Json(name = "expires_at")
    val expiresAt: Date,
    @Json(name = "external_id")
    val externalId: String,
    @Json(name = "external_store_url")
    val externalStoreUrl: String,
    @Json(name = "adyen_payment_method_brand")
    val adyenPaymentMethodBrand: String?,
    val id: String,
    @Json(name = "offer_description")
    val offerDescription: String,
    @Json(name = "offer_weekly_star_coin_allowance")
    val offerWeeklyStarCoinAllowance: Int,
    @Json(name = "offer_id")
    val offerId: Int,
    @Json(name = "renewal_interval")
    val renewalInterval: String?,
    @Json(name = "renewal_price")
    val renewalPrice: RenewalPrice?,
    val status: SubscriptionState,
    @Json(name = "subscription_id")
    val subscriptionId: String,
    val vendor: Vendor,
    @Json(name = "vendor_app")
    val vendorApp: String,
) {
    /**
     * If this subscription haven't been cancelled but expires soon.
     *
     * @return true if [status] == [SubscriptionState.ACTIVE] && [expiresAt] is later than 3 days before now, false otherwise.
     */
    fun expiresSoon(): Boolean {
        // Read the clock once so the cutoff comes from a single sample. Date.time is also epoch
        // milliseconds, so expiresAt compares directly with these values.
        val now = System.currentTimeMillis()
        val threeDaysInTheFuture = now - TimeUnit.DAYS.toMillis(3)

        return this.status == SubscriptionState.ACTIVE && this.expiresAt.time > threeDaysInTheFuture
    }

    /**
     * If this subscription is still active although its expiry date has passed.
     *
     * @return true if [status] == [SubscriptionState.ACTIVE] && [expiresAt] is in the past, false otherwise.
     */
    fun isInGracePeriod(): Boolean = this.status == SubscriptionState.ACTIVE && this.expiresAt.time < Date().time
}

package com.quadavex.ssom.networking.apigateway.subscription

import com.squareup.moshi.Json

/**
 * Subscription cancellation request body.
 *
 * @property subscriptionId ID of the subscription to cancel.
 */
data class SubscriptionCancelRequestBody(
    @Json(name = "subscription_id")
    val subscriptionId: String,
    @Json(name = "calling_platform")
    val callingPlatform: String = "ANDROID_LAUNCHER",
)

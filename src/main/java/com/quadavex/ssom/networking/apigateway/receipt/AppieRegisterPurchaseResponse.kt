/*
 * Holds the parsed reply to registering a purchase: eight required, non-null values, including
 * payment and offer ids, a nested OfferSummary and two flags, each mapped from its snake_case JSON
 * key by @Json.
 */
package com.quadavex.ssom.networking.apigateway.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppieRegisterPurchaseResponse(
    @Json(name = "is_double_starcoins")
    val isDoubleStarCoins: Boolean,

    @Json(name = "offer_id")
    val offerId: Long,

    @Json(name = "offer_summary")
    val offerSummary: OfferSummary,

    @Json(name = "payment_created_at")
    val paymentCreatedAt: String,

    @Json(name = "payment_id")
    val paymentId: Long,

    @Json(name = "reference_id")
    val referenceId: String,

    @Json(name = "subscription_level")
    val subscriptionLevel: String,

    @Json(name = "was_already_validated")
    val wasAlreadyValidated: Boolean,
)

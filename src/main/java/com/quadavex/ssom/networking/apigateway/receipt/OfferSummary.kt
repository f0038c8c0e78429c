/*
 * Holds the nested offer_summary result: two flags and a star coin total, each required and mapped
 * by its @Json key.
 */
package com.quadavex.ssom.networking.apigateway.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferSummary(
    @Json(name = "horse_added")
    val horseAdded: Boolean,

    @Json(name = "star_coins_total")
    val starCoinsTotal: Long,

    @Json(name = "star_rider_days_added")
    val starRiderDaysAdded: Boolean,
)

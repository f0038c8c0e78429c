/*
 * Moshi model in which claimedAt defaults to null when absent; horseForSaleId is numeric, while id
 * is a string.
 */
package com.quadavex.ssom.networking.apigateway.horses

import com.squareup.moshi.Json

data class PendingHorsesResponse(
    @Json(name = "claimed_at")
    val claimedAt: String? = null,
    @Json(name = "horse_for_sale_id")
    val horseForSaleId: Int,
    val id: String,
    @Json(name = "primary_image_url")
    val primaryImageUrl: String,
)

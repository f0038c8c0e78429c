package com.quadavex.ssom.networking.apigateway.horses

import zj.q_2

/**
 * claimedAt defaults to null; horseForSaleId is an Int, while id is a String.
 */
data class PendingHorsesResponse(
    @q_2(name = "claimed_at")
    val claimedAt: String? = null,
    @q_2(name = "horse_for_sale_id")
    val horseForSaleId: Int,
    val id: String,
    @q_2(name = "primary_image_url")
    val primaryImageUrl: String,
)

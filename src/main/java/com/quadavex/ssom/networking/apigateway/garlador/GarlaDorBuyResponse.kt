/*
 * Buy reply with days left, starCoins and a success flag; Moshi generates its adapter.
 */
package com.quadavex.ssom.networking.apigateway.garlador

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarlaDorBuyResponse(
    val daysLeft: Int,
    val starCoins: Int,
    val success: Boolean
)

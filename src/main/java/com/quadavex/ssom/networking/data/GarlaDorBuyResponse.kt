/*
 * Carries a buy result: days left, star coins and a success flag.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarlaDorBuyResponse(
    val daysLeft: Int,
    val starCoins: Int,
    val success: Boolean
)

/*
 * Carries a status result: days left and cost per day.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarlaDorStatusResponse(
    val daysLeft: Int,
    val costPerDay: Int
)

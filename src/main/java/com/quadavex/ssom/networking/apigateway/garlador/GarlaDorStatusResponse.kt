/*
 * Status reply with snake_case JSON keys; dayCap is 0 when day_cap is omitted.
 */
package com.quadavex.ssom.networking.apigateway.garlador

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarlaDorStatusResponse(
    @Json(name = "days_left")
    val daysLeft: Int,
    @Json(name = "cost_per_day")
    val costPerDay: Int,
    @Json(name = "day_cap")
    val dayCap: Int = 0
)

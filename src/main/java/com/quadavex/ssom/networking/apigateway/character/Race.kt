/*
 * Medal counts for one race, with the bronze, silver and gold keys mapped from snake_case JSON
 * names.
 */
package com.quadavex.ssom.networking.apigateway.character

import com.squareup.moshi.Json

data class Race(
    @Json(name = "bronze_medals_count") val bronzeMedalsCount: Int,
    @Json(name = "gold_medals_count") val goldMedalsCount: Int,
    val name: RaceName,
    @Json(name = "silver_medals_count") val silverMedalsCount: Int
)

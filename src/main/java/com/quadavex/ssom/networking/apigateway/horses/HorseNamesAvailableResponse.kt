/*
 * Two lists of name parts, which Moshi reads from the JSON keys part1 and part2.
 */
package com.quadavex.ssom.networking.apigateway.horses

import com.squareup.moshi.Json

data class HorseNamesAvailableResponse(
    @Json(name = "part1")
    val firstNames: List<String>,
    @Json(name = "part2")
    val lastNames: List<String>,
)

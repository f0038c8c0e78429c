/*
 * Holds one country record from JSON; the snake_case keys coppa_age and country_code map to
 * camelCase properties.
 */
package com.quadavex.ssom.networking.apigateway.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryResponse(
    @Json(name = "coppa_age") val coppaAge: Int,
    @Json(name = "country_code") val countryCode: String,
    val currency: String,
    val name: String,
    val timezone: String,
)

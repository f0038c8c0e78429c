/*
 * Holds five required, non-null locale values: countryCode, regionId, timezone, coppaAge and
 * currency.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocaleResponse(
    val countryCode: String,
    val regionId: Int,
    val timezone: String,
    val coppaAge: Int,
    val currency: String
)

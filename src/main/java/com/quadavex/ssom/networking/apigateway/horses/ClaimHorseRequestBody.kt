/*
 * Moshi request body holding two name parts and a language; the names serialize under the keys
 * first_name and last_name.
 */
package com.quadavex.ssom.networking.apigateway.horses

import com.squareup.moshi.Json

data class ClaimHorseRequestBody(
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "language")
    val language: String,
)

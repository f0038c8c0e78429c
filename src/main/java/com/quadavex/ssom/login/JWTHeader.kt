/*
 * Holds the three string fields of a token header, all required.
 */
package com.quadavex.ssom.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JWTHeader(
    val alg: String,
    val kid: String,
    val typ: String
)

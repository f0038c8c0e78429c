/*
 * Holds the claims of an auth token; @Json maps snake_case JSON keys such as account_id onto
 * camelCase properties, and every field is required.
 */
package com.quadavex.ssom.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuadaVexAuthPayload(
    @Json(name = "account_id")
    val accountId: String,
    val aud: List<String>,
    val email: String,
    val exp: Long,
    val iat: Long,
    @Json(name = "identity_id")
    val identityId: String,
    val iss: String,
    @Json(name = "region_id")
    val regionId: Int,
    @Json(name = "session_id")
    val sessionId: String,
    val sub: String
)

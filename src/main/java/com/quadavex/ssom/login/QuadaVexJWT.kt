/*
 * Groups a decoded token's header, claims and signature string.
 */
package com.quadavex.ssom.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuadaVexJWT(
    val header: JWTHeader,
    val payload: QuadaVexAuthPayload,
    val signature: String
)

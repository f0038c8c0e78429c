/*
 * Session creation reply carrying access and refresh tokens under snake_case keys.
 */
package com.quadavex.ssom.networking.apigateway.session

import com.squareup.moshi.Json

data class SessionCreateResponse(
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "refresh_token")
    val refreshToken: String
)

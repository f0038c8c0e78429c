/*
 * Body that sends a refresh token under the refresh_token key.
 */
package com.quadavex.ssom.networking.apigateway.session

import com.squareup.moshi.Json

data class SessionRefreshBody(
    @Json(name = "refresh_token")
    val refreshToken: String
)

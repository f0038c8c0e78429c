/*
 * Holds the access and refresh token pair as one value.
 */
package com.quadavex.ssom.common.data

data class SessionData(
    val accessToken: String,
    val refreshToken: String,
)

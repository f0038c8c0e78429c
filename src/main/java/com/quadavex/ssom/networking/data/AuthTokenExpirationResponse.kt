/*
 * Wraps one integer, expireIn; Moshi finds its adapter by class name.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthTokenExpirationResponse (
    val expireIn: Int
)

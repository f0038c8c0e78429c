/*
 * Wraps the single token string returned for a device-token request.
 */
package com.quadavex.ssom.networking.data

data class AddDeviceTokenResponse(
    val token: String
)

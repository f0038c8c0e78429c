/*
 * Holds an email and password pair for a device-token request.
 */
package com.quadavex.ssom.networking.data

data class AddDeviceTokenRequest(
    val email: String,
    val password: String
)

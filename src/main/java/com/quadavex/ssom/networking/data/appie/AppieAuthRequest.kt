/*
 * Groups an email, password and device id into one immutable value object.
 */
package com.quadavex.ssom.networking.data.appie

data class AppieAuthRequest(
    val email: String,
    val password: String,
    val device_id: String
)

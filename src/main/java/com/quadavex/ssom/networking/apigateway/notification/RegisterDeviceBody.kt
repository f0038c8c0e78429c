/*
 * Device registration body for Moshi; fcmToken is written as device_token, and platform uses its
 * property name as its key.
 */
package com.quadavex.ssom.networking.apigateway.notification

import com.squareup.moshi.Json

data class RegisterDeviceBody(
    @Json(name="app_version") val appVersion: String,
    @Json(name="device_token") val fcmToken: String,
    @Json(name = "device_token_project") val firebaseProject: String,
    val platform: String
)

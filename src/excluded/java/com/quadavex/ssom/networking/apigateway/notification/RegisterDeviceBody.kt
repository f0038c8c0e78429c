package com.quadavex.ssom.networking.apigateway.notification

import zj.q_2

/**
 * Unlike the other three fields, platform carries no name annotation.
 */
data class RegisterDeviceBody(
    @q_2(name="app_version") val appVersion: String,
    @q_2(name="device_token") val fcmToken: String,
    @q_2(name = "device_token_project") val firebaseProject: String,
    val platform: String
)

/*
 * Bundles a nullable token and optional refreshToken with its provider and the device and launcher
 * details.
 */
package com.quadavex.ssom.networking.data

data class AuthTokenRequest(
    val token: String?,
    val refreshToken: String? = null,
    val provider: String,
    val deviceId: String,
    val launcherVersion: String,
    val launcherPlatform: String,
    val clientOsRelease: String,
    val deviceFamily: String,
    val deviceBrand: String,
    val deviceModel: String
)

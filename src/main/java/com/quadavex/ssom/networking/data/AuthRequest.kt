/*
 * Holds a device identifier plus launcher and operating system details as one immutable value.
 */
package com.quadavex.ssom.networking.data

data class AuthRequest(
    val deviceId: String,
    val launcherVersion: String,
    val launcherPlatform: String,
    val clientOsRelease: String,
    val deviceFamily: String,
    val deviceBrand: String,
    val deviceModel: String
)

/*
 * Holds the parsed result of an authentication reply as one immutable data class that Moshi reads
 * from JSON and Java serialization can carry.
 */
package com.quadavex.ssom.common.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * Moshi generates this adapter at build time; the last three fields have defaults, so a payload
 * without them gives null, false and null.
 */
@JsonClass(generateAdapter = true)
data class AuthResponse(
    val errorCode: Int?,
    @Json(name = "created") val created: Date?,
    val accountId: Long?,
    val refreshToken: String?,
    val ahData: String?,
    val loggedIntoAppie: Boolean?,
    val isMinor: Boolean?,
    val parentEmail: String?,
    val isVerified: Boolean?,
    val regionId: Int?,
    val outputCode: Int?,
    val subscriptionLevel: PlayerType?,
    val metricsGroups: String?,
    val character: Character?,
    val messageCode: Int?,
    val email: String?,
    val scheduledDeletionAt: Date? = null,
    val permanentlyBanned: Boolean = false,
    val launcherHash: String? = null
) : Serializable

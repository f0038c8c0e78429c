/*
 * Holds one account's record as decoded from JSON by Moshi, with each snake_case key mapped to a
 * property through its @Json name. Because of the Date properties, the Moshi instance needs a
 * registered Date adapter, since Moshi has none built in.
 */
package com.quadavex.ssom.common.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * Moshi codegen builds the adapter at compile time instead of using reflection. A missing or null
 * JSON value for any non-null property, such as email or createdAt, fails decoding with a
 * JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class AccountData(
    @Json(name = "accepted_terms") val acceptedTerms: Boolean,
    val age: Int,
    val banned: Boolean,
    @Json(name = "banned_permanently") val bannedPermanently: Boolean,
    @Json(name = "banned_until") val bannedUntil: Date?,
    @Json(name = "chat_access_state") val chatAccessState: ChatAccessState,
    @Json(name = "chat_blocked_until") val chatBlockedUntil: Date?,
    val country: String,
    @Json(name = "created_at") val createdAt: Date,
    val currency: String,
    @Json(name = "date_of_birth") val dateOfBirth: String,
    @Json(name = "deleted_at") val deletedAt: Date?,
    val email: String,
    val id: Long,
    @Json(name = "is_minor") val isMinor: Boolean,
    val language: String,
    val parent: Parent?,
    @Json(name = "player_type") val playerType: AccountPlayerType,
    @Json(name = "region_id") val regionId: Int,
    @Json(name = "scheduled_deletion_at") val scheduledDeletionAt: Date?,
    @Json(name = "server_id") val serverId: Int,
    @Json(name = "server_name") val serverName: String,
    @Json(name = "updated_at") val updatedAt: Date,
    val verified: Boolean
) : Serializable

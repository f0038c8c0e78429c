/*
 * Describes one game server; snake_case keys such as friendly_name are mapped explicitly, and the
 * other keys match the property names.
 */
package com.quadavex.ssom.networking.apigateway.gameserver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter, and a missing or null value for any non-null property fails
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class VisibleServerResponse(
    @Json(name = "friendly_name") val friendlyName: String,
    val full: Boolean,
    val icon: String,
    val id: Int,
    val name: String,
    val online: Boolean,
    @Json(name = "region_id") val regionId: Int,
    @Json(name = "update_in_progress") val updateInProgress: Boolean,
)

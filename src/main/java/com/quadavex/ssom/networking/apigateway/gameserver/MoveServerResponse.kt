/*
 * Describes one game server with the same fields and JSON keys as VisibleServerResponse, but
 * without @JsonClass, so no generated Moshi adapter is requested for it.
 */
package com.quadavex.ssom.networking.apigateway.gameserver

import com.squareup.moshi.Json

data class MoveServerResponse(
    @Json(name = "friendly_name")       val friendlyName: String,
    @Json(name = "full")                val full: Boolean,
    @Json(name = "icon")                val icon: String,
    @Json(name = "id")                  val id: Int,
    @Json(name = "name")                val name: String,
    @Json(name = "online")              val online: Boolean,
    @Json(name = "region_id")           val regionId: Int,
    @Json(name = "update_in_progress")  val updateInProgress: Boolean,
)

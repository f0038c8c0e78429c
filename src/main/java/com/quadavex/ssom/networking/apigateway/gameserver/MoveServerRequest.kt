/*
 * Describes moving an account to a game server; each @Json annotation maps a property to its
 * snake_case JSON key.
 */
package com.quadavex.ssom.networking.apigateway.gameserver

import com.squareup.moshi.Json

data class MoveServerRequest(
    @Json(name = "account_id")       val accountId: Long,
    @Json(name = "calling_platform") val callingPlatform: String,
    @Json(name = "remote_ip")        val remoteIp: String,
    @Json(name = "server_id")        val serverId: Int
)

/*
 * Holds a move request naming a serverId, and its success-or-error response.
 */
package com.quadavex.ssom.networking.data.gameserver

object MoveServer {
    data class Request(val serverId: Int)

    data class Response(
        val success: Boolean,
        val errorCode: String? = null,
        val message: String? = null
    )
}

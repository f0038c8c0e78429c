package com.quadavex.ssom.networking.apigateway.horses

import zj.q_2

/**
 * Only deleted and isStarterHorse default to null; createdAt stays an unparsed String.
 */
data class HorsesResponse(
    val breed: HorseBreed,
    @q_2(name = "created_at")
    val createdAt: String,
    val deleted: Boolean? = null,
    val id: String,
    @q_2(name = "is_starter_horse")
    val isStarterHorse: Boolean? = null,
    val level: Int,
    val name: String,
    val xp: Int,
)

package com.quadavex.ssom.networking.apigateway.character

import zj.q_2

/**
 * createdAt stays a raw String; nothing here parses it as a date.
 */
data class CharacterInfo(
    @q_2(name = "created_at") val createdAt: String,
    @q_2(name = "home_stable") val homeStable: String,
    val level: Int,
    val name: String,
    val xp: Int
)

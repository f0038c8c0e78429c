package com.quadavex.ssom.networking.apigateway.character

import zj.q_2

/**
 * Only reachable through CharacterResponse.clubInfo, which is null when no club is given.
 */
data class ClubInfo(
    @q_2(name = "is_owner") val isOwner: Boolean,
    val name: String
)

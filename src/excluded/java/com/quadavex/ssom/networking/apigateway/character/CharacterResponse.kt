package com.quadavex.ssom.networking.apigateway.character

import zj.q_2

/**
 * Club and pledge house may be null; races is never null.
 */
data class CharacterResponse(
    @q_2(name = "character") val characterInfo: CharacterInfo,
    @q_2(name = "club") val clubInfo: ClubInfo?,
    @q_2(name = "pledge_house") val pledgeHouse: String?,
    val races: List<Race>
)

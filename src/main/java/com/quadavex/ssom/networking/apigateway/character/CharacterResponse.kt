/*
 * Top-level character payload: the character record, an optional club and pledge house, and
 * per-race medal tallies.
 */
package com.quadavex.ssom.networking.apigateway.character

import com.squareup.moshi.Json

data class CharacterResponse(
    @Json(name = "character") val characterInfo: CharacterInfo,
    @Json(name = "club") val clubInfo: ClubInfo?,
    @Json(name = "pledge_house") val pledgeHouse: String?,
    val races: List<Race>
)

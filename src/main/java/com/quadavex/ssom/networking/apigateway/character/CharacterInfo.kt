/*
 * Maps a character's JSON record, renaming the snake_case keys created_at and home_stable to
 * camelCase properties.
 */
package com.quadavex.ssom.networking.apigateway.character

import com.squareup.moshi.Json

data class CharacterInfo(
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "home_stable") val homeStable: String,
    val level: Int,
    val name: String,
    val xp: Int
)

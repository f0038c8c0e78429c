/*
 * Horse record decoded by Moshi: deleted and isStarterHorse default to null when absent, and
 * createdAt stays a raw string.
 */
package com.quadavex.ssom.networking.apigateway.horses

import com.squareup.moshi.Json

data class HorsesResponse(
    val breed: HorseBreed,
    @Json(name = "created_at")
    val createdAt: String,
    val deleted: Boolean? = null,
    val id: String,
    @Json(name = "is_starter_horse")
    val isStarterHorse: Boolean? = null,
    val level: Int,
    val name: String,
    val xp: Int,
)

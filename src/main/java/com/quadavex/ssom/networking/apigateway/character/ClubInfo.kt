/*
 * Club membership for a character, flagging whether it owns the club.
 */
package com.quadavex.ssom.networking.apigateway.character

import com.squareup.moshi.Json

data class ClubInfo(
    @Json(name = "is_owner") val isOwner: Boolean,
    val name: String
)

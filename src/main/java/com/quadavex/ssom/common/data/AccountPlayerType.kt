/*
 * Holds an account's player type; only subscriptionLevel is required, and it uses the JSON key
 * subscription_level.
 */
package com.quadavex.ssom.common.data

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountPlayerType(
    val code: Int?,
    val friendlyName: String?,
    val name: String?,
    @Json(name = "subscription_level")
    val subscriptionLevel: PlayerType
) : Serializable

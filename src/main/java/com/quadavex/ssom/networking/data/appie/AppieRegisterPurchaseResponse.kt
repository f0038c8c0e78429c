/*
 * Result of a purchase registration: a success flag, with every other field nullable.
 */
package com.quadavex.ssom.networking.data.appie

data class AppieRegisterPurchaseResponse(
    val success: Boolean,
    val data: String?,
    val added_days: Long?,
    val star_coins: Long?,
    val subscribed: Boolean?,
    val error: String?
)

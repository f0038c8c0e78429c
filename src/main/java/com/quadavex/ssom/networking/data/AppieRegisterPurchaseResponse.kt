/*
 * Purchase registration reply: a required success flag, with every other field, error included,
 * nullable.
 */
package com.quadavex.ssom.networking.data

data class AppieRegisterPurchaseResponse(
    val success: Boolean,
    val data: String?,
    val added_days: Long?,
    val star_coins: Long?,
    val subscribed: Boolean?,
    val error: String?,
    val includes_horse: Boolean?,
    val payment_id: Int?
)

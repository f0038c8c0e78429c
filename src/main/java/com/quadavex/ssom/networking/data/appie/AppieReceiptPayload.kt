/*
 * Describes a purchase payload: raw json text, the purchase type, and whether to consume it (true
 * by default).
 */
package com.quadavex.ssom.networking.data.appie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppieReceiptPayload(
    val json: String,
    val PurchaseType: String,
    val ConsumePurchase: Boolean = true
)

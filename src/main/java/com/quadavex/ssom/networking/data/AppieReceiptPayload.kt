/*
 * Holds json and PurchaseType strings plus ConsumePurchase, which defaults to true.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppieReceiptPayload (
    val json: String,
    val PurchaseType: String,
    val ConsumePurchase: Boolean = true
)

package com.quadavex.ssom.networking.data

import ij.r_2

/**
 * ConsumePurchase falls back to true when it is not given.
 */
@r_2(generateAdapter = true)
data class AppieReceiptPayload (
    val json: String,
    val PurchaseType: String,
    val ConsumePurchase: Boolean = true
)

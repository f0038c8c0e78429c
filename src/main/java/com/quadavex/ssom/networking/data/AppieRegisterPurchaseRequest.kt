/*
 * Bundles product_id, iap_currency and price strings with a nested AppieReceipt, all four
 * required.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppieRegisterPurchaseRequest (
    val product_id: String,
    val receipt: AppieReceipt,
    val iap_currency: String,
    val price: String
)

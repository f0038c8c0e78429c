/*
 * Request body for registering a purchase: product id, receipt, currency and price, all of them
 * required.
 */
package com.quadavex.ssom.networking.data.appie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppieRegisterPurchaseRequest(
    val product_id: String,
    val receipt: AppieReceipt,
    val iap_currency: String,
    val price: String
)

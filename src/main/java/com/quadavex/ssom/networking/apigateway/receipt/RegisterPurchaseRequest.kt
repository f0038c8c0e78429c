/*
 * Describes the JSON body for registering a purchase: seven required fields with snake_case wire
 * names, serialized by generated Moshi code.
 */
package com.quadavex.ssom.networking.apigateway.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPurchaseRequest(
    @Json(name = "currency") val currency: String,
    @Json(name = "package_name") val packageName: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "price") val price: Double,
    @Json(name = "product_id") val productId: String,
    @Json(name = "purchase_kind") val purchaseKind: String,
    @Json(name = "purchase_token") val purchaseToken: String,
)

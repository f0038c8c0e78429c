/*
 * Pairs a purchasable offer with its cached product details and an optional renewal text, read and
 * written through a Moshi-generated adapter.
 */
package com.quadavex.ssom.store

import com.squareup.moshi.JsonClass
import com.quadavex.ssom.networking.data.offers.PurchasableOffer

@JsonClass(generateAdapter = true)
data class CachedProduct(
    val appiePurchasableOffer: PurchasableOffer,
    val productDetails: CachedProductDetails,
    val renewalText: String?,
)

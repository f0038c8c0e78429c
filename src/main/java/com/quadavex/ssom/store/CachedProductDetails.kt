/*
 * Holds the stored fields of a store product and joins its three ids into a single key.
 */
package com.quadavex.ssom.store

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CachedProductDetails(
    val productGroupId: String? = null,
    val productId: String,
    val subProductId: String? = null,
    val productType: String,
    val formattedPrice: String?,
    val priceCurrencyCode: String,
    val priceDouble: Double,
    val priceAmountMicros: Long?,
    val includesHorse: Boolean,
){
    /**
     * A null id becomes the text "null" inside the key, so (null, "p1", null) gives
     * "null/p1/null".
     */
    fun joinIds(): String {
        return listOf(productGroupId, productId, subProductId).joinToString(separator = "/")
    }
}

package com.quadavex.ssom.networking.data.offers

import com.squareup.moshi.Json

/**
 * A model holding original price information.
 *
 * @param appPlatform The app platform
 * @param appStoreCountryCode The app store country code
 * @param appId The app id
 * @param priceFormatted Formatted price
 * @param price The price without formatting
 * @param currency The currency
 */
data class OriginalPriceInfo(
    @Json(name = "app_platform") val appPlatform: String,
    @Json(name = "app_store_country_code") val appStoreCountryCode: String,
    @Json(name = "app_id") val appId: String,
    @Json(name = "price_formatted") val priceFormatted: String,
    @Json(name = "price") val price: String,
    @Json(name = "currency") val currency: String
)

/*
 * Holds an app's store price for one platform and country, formatted and raw.
 */
package com.quadavex.ssom.networking.data

data class OriginalPriceInfo(
        val app_platform: String,
        val app_store_country_code: String,
        val app_id: String,
        val price_formatted: String,
        val price: String,
        val currency: String
)

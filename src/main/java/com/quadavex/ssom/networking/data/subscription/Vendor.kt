/*
 * Each vendor has a value string matched by VendorJsonAdapter and a separate displayName label.
 */
package com.quadavex.ssom.networking.data.subscription

enum class Vendor(
        val value: String,
        val displayName: String
) {
    APPLE(value = "apple", displayName = "Apple Store"),
    GOOGLE(value = "google", displayName = "Play Store"),
    ADYEN(value = "adyen", displayName = "Desktop")
}

/*
 * Lists each store vendor with its wire value and a display label.
 */
package com.quadavex.ssom.networking.apigateway.subscription

enum class Vendor(val value: String, val displayName: String) {
    APPLE("apple", "Apple Store"),
    GOOGLE("google", "Play Store"),
    ADYEN("adyen", "Desktop");
}

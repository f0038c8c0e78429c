package com.quadavex.ssom.networking.apigateway.subscription

/**
 * Enum with possible subscription status.
 */
enum class SubscriptionState(val value: String) {
    /**
     * Each value is the JSON string SubscriptionStateJsonAdapter matches, so changing one breaks
     * parsing of that status.
     */
    EXPIRED("expired"),
    ACTIVE("active"),
    CANCELLED("cancelled")
}

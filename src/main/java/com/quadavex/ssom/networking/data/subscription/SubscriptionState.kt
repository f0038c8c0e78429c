/*
 * Subscription statuses, each carrying the lowercase string used in JSON.
 */
package com.quadavex.ssom.networking.data.subscription

enum class SubscriptionState(val value: String) {
    EXPIRED("expired"),
    ACTIVE("active"),
    CANCELLED("cancelled")
}

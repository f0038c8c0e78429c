/*
 * Holds one customer together with that customer's list of subscriptions.
 */
package com.quadavex.ssom.networking.apigateway.subscription

data class SubscriptionsResponse(
    val customer: Customer,
    val subscriptions: List<Subscription>
)

package com.quadavex.ssom.networking.apigateway.subscription

import com.quadavex.ssom.networking.data.offers.EnumJsonAdapter

/**
 * Maps each [SubscriptionState] from its JSON value.
 */
class SubscriptionStateJsonAdapter : EnumJsonAdapter<SubscriptionState>(
    SubscriptionState.entries.associateBy { it.value }
)

/*
 * Pairs one Customer with a list of Subscription entries, parcelable together.
 */
package com.quadavex.ssom.networking.data.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionsResponse(
        val customer: Customer,
        val subscriptions: List<Subscription>
) : Parcelable

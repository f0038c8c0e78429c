/*
 * Converts SubscriptionState to and from its JSON string by matching each constant's value field,
 * so JSON carries lowercase strings rather than enum names.
 */
package com.quadavex.ssom.networking.data.subscription

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import timber.log.Timber

class SubscriptionStateJsonAdapter: JsonAdapter<SubscriptionState>() {
    @FromJson
    override fun fromJson(reader: JsonReader): SubscriptionState? {
        // Compared case-sensitively below, so "Active" does not match.
        val stateStr = reader.nextString()

        return when {
            stateStr == SubscriptionState.EXPIRED.value -> SubscriptionState.EXPIRED
            stateStr == SubscriptionState.ACTIVE.value -> SubscriptionState.ACTIVE
            stateStr == SubscriptionState.CANCELLED.value -> SubscriptionState.CANCELLED
            else -> {
                // Unknown strings are logged and become null rather than an exception.
                Timber.e("Unknown subscription state: $stateStr")
                null
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: SubscriptionState?) {
        writer.value(
            when (value) {
                SubscriptionState.EXPIRED -> SubscriptionState.EXPIRED.value
                SubscriptionState.ACTIVE -> SubscriptionState.ACTIVE.value
                SubscriptionState.CANCELLED -> SubscriptionState.CANCELLED.value
                // A null state is written as a JSON null.
                null -> null
            }
        )
    }
}

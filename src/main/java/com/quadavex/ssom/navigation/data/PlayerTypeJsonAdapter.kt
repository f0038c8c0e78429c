/*
 * Converts PlayerType to and from a JSON string, using the same three strings as PlayerType.value.
 */
package com.quadavex.ssom.navigation.data

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import timber.log.Timber

class PlayerTypeJsonAdapter : JsonAdapter<PlayerType>() {
    @FromJson
    override fun fromJson(reader: JsonReader): PlayerType? {
        val value = reader.nextString()
        return when (value) {
           "freePlayer" -> PlayerType.FreePlayer
           "starRider" -> PlayerType.StarRider
           "lifetimeStarRider" -> PlayerType.LifetimeStarRider
           else -> {
               // An unrecognised string is logged as a warning and yields null instead of
               // throwing.
               Timber.w("Unknown player type: $value")
               null
           }
        }
    }

    override fun toJson(writer: JsonWriter, value: PlayerType?) {
        writer.value(when(value) {
            PlayerType.FreePlayer -> "freePlayer"
            PlayerType.StarRider -> "starRider"
            PlayerType.LifetimeStarRider -> "lifetimeStarRider"
            // A null PlayerType reaches writer.value as a null string, which Moshi writes as a
            // JSON null.
            null -> null
        })
    }
}

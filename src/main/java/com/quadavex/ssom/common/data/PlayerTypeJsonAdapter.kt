/*
 * Maps PlayerType to and from its JSON string by matching literals, not the enum's value field. An
 * unrecognized string is logged at debug level and decoded as null instead of failing.
 */
package com.quadavex.ssom.common.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import timber.log.Timber

class PlayerTypeJsonAdapter : JsonAdapter<PlayerType>() {

    @FromJson
    override fun fromJson(reader: JsonReader): PlayerType? {
        // nextString throws when the token is neither a string nor a number, so a JSON null is not
        // turned into null here.
        val value = reader.nextString()
        return when (value) {
            "limitedPlayer" -> PlayerType.LimitedPlayer
            "freePlayer" -> PlayerType.FreePlayer
            "starRider" -> PlayerType.StarRider
            "lifetimeStarRider" -> PlayerType.LifetimeStarRider
            else -> {
                Timber.d("Unknown player type: $value")
                null
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PlayerType?) {
        val jsonValue = when (value) {
            PlayerType.LimitedPlayer -> "limitedPlayer"
            PlayerType.FreePlayer -> "freePlayer"
            PlayerType.StarRider -> "starRider"
            PlayerType.LifetimeStarRider -> "lifetimeStarRider"
            else -> null
        }
        writer.value(jsonValue)
    }
}

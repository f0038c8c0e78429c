package com.quadavex.ssom.networking.data.offers

import timber.log.Timber

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * A base adapter for converting strings into specified enums.
 * Pass a map of strings and the enum you want said strings converted into.
 * Subclasses are declared in the companion object of each enum.
 */
abstract class EnumJsonAdapter<T>(private val types: Map<String, T>) : JsonAdapter<T>() {

    @FromJson
    override fun fromJson(reader: JsonReader): T? {
        val typeString = reader.nextString()
        val type = types[typeString]

        // An unknown string is only logged, not thrown; the caller gets null.
        if (type == null) {
            Timber.w("Unknown type: $typeString")
        }

        return type
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        // Reverse lookup: the first key mapped to the value is written, and an unmapped value
        // writes null.
        writer.value(types.entries.find { it.value == value }?.key)
    }
}

package com.quadavex.ssom.networking.data.offers

import timber.log.Timber

import zj.FromJson
import zj.JsonAdapter
import zj.JsonReader
import zj.JsonWriter

/**
 * A base adapter for converting strings into specified enums.
 * Pass a map of strings and the enum you want said strings converted into.
 * Subclasses are declared in the companion object of each enum.
 */
internal abstract class EnumJsonAdapter<T>(private val types: Map<String, T>) : JsonAdapter<T>() {

    @FromJson
    override fun fromJson(reader: JsonReader): T? {
        val typeString = reader.C()
        val type = types[typeString]

        // An unknown string is only logged, not thrown; the caller gets null.
        if (type == null) {
            Timber.a.c("Unknown type: $typeString")
        }

        return type
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        // Reverse lookup: the first key mapped to the value is written, and an unmapped value
        // writes null.
        writer.c0(types.entries.find { it.value == value }?.key)
    }
}

/*
 * Converts LocaleResponse values to and from JSON objects with five required fields through Moshi.
 * Reading walks the object once and matches each name against a fixed options table. It holds
 * values in nullable locals and builds the response only at the end, so the order of fields in the
 * input does not matter. Writing emits all five names in one fixed order, using a string adapter
 * and an integer adapter that are fetched from the Moshi instance at construction.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocaleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocaleResponse>() {
    /**
     * selectName returns each name's position in this list, and the branches 0 to 4 in fromJson
     * rely on this order; reordering names here without changing the branches would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("countryCode",
                "regionId", "timezone", "coppaAge", "currency")

    /**
     * The same adapter instance reads and writes countryCode, timezone and currency; the name
     * argument only labels the field passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
                "countryCode")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(),
                "regionId")

    /**
     * A capacity of 36 is the exact length of GeneratedJsonAdapter(LocaleResponse): 21 + 14 + 1
     * characters.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LocaleResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): LocaleResponse {
        var countryCode: String? = null
        var regionId: Int? = null
        var timezone: String? = null
        var coppaAge: Int? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null throws unexpectedNull here, while a key
                // that never appears is caught after the loop by missingProperty; a repeated key
                // overwrites the earlier value.
                0 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode",
 	                reader
                )
                1 -> regionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionId", "regionId", reader)
                2 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                3 -> coppaAge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coppaAge", "coppaAge", reader)
                4 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
            }
        }
        reader.endObject()
        return LocaleResponse(
                countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
                regionId = regionId ?: throw Util.missingProperty("regionId", "regionId", reader),
                timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
                coppaAge = coppaAge ?: throw Util.missingProperty("coppaAge", "coppaAge", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LocaleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("regionId")
        intAdapter.toJson(writer, value_.regionId)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("coppaAge")
        intAdapter.toJson(writer, value_.coppaAge)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}

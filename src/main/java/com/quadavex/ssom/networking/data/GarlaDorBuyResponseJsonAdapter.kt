/*
 * Converts GarlaDorBuyResponse to and from JSON objects with three required fields. fromJson reads
 * keys in any order and matches each against options by index. It hands each value to the Int or
 * Boolean adapter that was taken from the Moshi instance at construction. Values are collected in
 * nullable locals and checked only after the whole object is read, so a missing key fails at the
 * end while an explicit null fails at once. toJson writes the same three keys in a fixed order.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.quadavex.ssom.common.data.StringBuilders

class GarlaDorBuyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GarlaDorBuyResponse>() {
    /**
     * Order matters here: selectName returns a key's position in this list, so branches 0, 1 and 2
     * in fromJson must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "daysLeft",
        "starCoins",
        "success"
    )

    /**
     * One Int adapter serves both daysLeft and starCoins.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "daysLeft"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "success"
    )

    override fun toString(): String = StringBuilders.newBuilderWith(43, "GeneratedJsonAdapter(GarlaDorBuyResponse)")

    override fun fromJson(reader: JsonReader): GarlaDorBuyResponse {
        var daysLeft: Int? = null
        var starCoins: Int? = null
        var success: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    daysLeft = intAdapter.fromJson(reader)
                    if (daysLeft == null) {
                        throw Util.unexpectedNull(
                            "daysLeft",
                            "daysLeft",
                            reader
                        )
                    }
                }
                1 -> {
                    starCoins = intAdapter.fromJson(reader)
                    if (starCoins == null) {
                        throw Util.unexpectedNull(
                            "starCoins",
                            "starCoins",
                            reader
                        )
                    }
                }
                2 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull(
                            "success",
                            "success",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown keys yield -1, and both the name and its value must be skipped so
                    // the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"daysLeft":3,"success":true} reads without error up to here, then throws
        // because starCoins is still null.
        return GarlaDorBuyResponse(
            daysLeft
                ?: throw Util.missingProperty("daysLeft", "daysLeft", reader),
            starCoins
                ?: throw Util.missingProperty("starCoins", "starCoins", reader),
            success
                ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GarlaDorBuyResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("daysLeft")
        intAdapter.toJson(writer, value.daysLeft)
        writer.name("starCoins")
        intAdapter.toJson(writer, value.starCoins)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}

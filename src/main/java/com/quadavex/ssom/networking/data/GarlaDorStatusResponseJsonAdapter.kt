/*
 * Converts GarlaDorStatusResponse to and from a JSON object holding two required Int fields.
 * fromJson walks the object once, matching keys through options and parsing both values with the
 * one shared Int adapter. It builds the result after endObject. An explicit JSON null for either
 * field throws immediately, whereas an absent key throws only when the constructor arguments are
 * checked. toJson writes daysLeft, then costPerDay.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.quadavex.ssom.common.data.StringBuilders

class GarlaDorStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GarlaDorStatusResponse>() {
    /**
     * selectName returns these positions, so the 0 and 1 branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "daysLeft",
        "costPerDay"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "daysLeft"
    )

    override fun toString(): String = StringBuilders.newBuilderWith(46, "GeneratedJsonAdapter(GarlaDorStatusResponse)")

    override fun fromJson(reader: JsonReader): GarlaDorStatusResponse {
        var daysLeft: Int? = null
        var costPerDay: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    daysLeft = intAdapter.fromJson(reader)
                    // Rejects an explicit null such as {"daysLeft":null}, since the property is a
                    // non-null Int.
                    if (daysLeft == null) {
                        throw Util.unexpectedNull(
                            "daysLeft",
                            "daysLeft",
                            reader
                        )
                    }
                }
                1 -> {
                    costPerDay = intAdapter.fromJson(reader)
                    if (costPerDay == null) {
                        throw Util.unexpectedNull(
                            "costPerDay",
                            "costPerDay",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Skips both the name and the value of any unrecognised key, so extra fields
                    // in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"costPerDay":5} leaves daysLeft null, so a missing-property error is thrown
        // here.
        return GarlaDorStatusResponse(
            daysLeft
                ?: throw Util.missingProperty("daysLeft", "daysLeft", reader),
            costPerDay
                ?: throw Util.missingProperty("costPerDay", "costPerDay", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GarlaDorStatusResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("daysLeft")
        intAdapter.toJson(writer, value.daysLeft)
        writer.name("costPerDay")
        intAdapter.toJson(writer, value.costPerDay)
        writer.endObject()
    }
}

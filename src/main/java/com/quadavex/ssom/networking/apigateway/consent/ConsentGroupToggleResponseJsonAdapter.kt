/*
 * Converts ConsentGroupToggleResponse to and from JSON by hand, using Moshi's streaming reader and
 * writer. fromJson matches each name against a fixed options table and hands the values to the
 * String and Boolean adapters obtained from Moshi at construction. It builds the object only after
 * the whole JSON object has been read. toJson writes the three fields in a fixed order.
 */
package com.quadavex.ssom.networking.apigateway.consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.quadavex.ssom.common.data.StringBuilders

class ConsentGroupToggleResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentGroupToggleResponse>() {
    /**
     * Order matters here: selectName returns the index in this list, so the 0, 1 and 2 branches in
     * fromJson must stay aligned with key, description and default.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "description", "default")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "default")

    override fun toString(): String =
        StringBuilders.newBuilderWith(48, "GeneratedJsonAdapter(ConsentGroupToggleResponse)")

    /**
     * Every field is required. An explicit JSON null raises unexpectedNull at once, while a name
     * that never appears raises missingProperty after endObject. A repeated name overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): ConsentGroupToggleResponse {
        reader.beginObject()
        var key: String? = null
        var description: String? = null
        var default: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> default = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
            }
        }
        reader.endObject()
        return ConsentGroupToggleResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            default = default ?: throw Util.missingProperty("default", "default", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ConsentGroupToggleResponse?) {
        // Null is rejected rather than written as JSON null; callers that need null output must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("default")
        booleanAdapter.toJson(writer, value.default)
        writer.endObject()
    }
}

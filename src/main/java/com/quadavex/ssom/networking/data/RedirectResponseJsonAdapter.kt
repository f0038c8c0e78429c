/*
 * Converts RedirectResponse to and from a JSON object holding one optional string key,
 * environment. fromJson matches each key against the options table and reads the value through a
 * shared nullable string adapter, which also writes it back in toJson.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RedirectResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RedirectResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("environment")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "environment")

    /**
     * Capacity 38 equals the label's length: 20 characters, two parentheses and 16 for the type
     * name.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter").append('(').append("RedirectResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RedirectResponse {
        reader.beginObject()
        var environment: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> environment = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1 and are skipped with their values; a missing
                    // environment key leaves the field null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RedirectResponse(
                environment = environment
        )
    }

    override fun toJson(writer: JsonWriter, value_: RedirectResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("environment")
        nullableStringAdapter.toJson(writer, value_.environment)
        writer.endObject()
    }
}

/*
 * Converts VersionData to and from a JSON object with one required string key, version. fromJson
 * scans the keys and skips unknown ones, then fails unless version appeared with a non-null value.
 * toJson writes the key back through the same string adapter.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VersionDataJsonAdapter(moshi: Moshi) : JsonAdapter<VersionData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")

    /**
     * Capacity 33 matches the label: 20 characters, two parentheses and 11 for VersionData.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("VersionData").append(')')
    }

    override fun fromJson(reader: JsonReader): VersionData {
        reader.beginObject()
        var version: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for version is refused here rather than treated as missing.
                0 -> version = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} reaches here with version still null and fails.
        if (version == null) {
            throw Util.missingProperty("version", "version", reader)
        }
        return VersionData(version)
    }

    override fun toJson(writer: JsonWriter, value_: VersionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}

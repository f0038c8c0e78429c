/*
 * Converts ChatAccessState to and from a JSON object with keys code and name, handing each value
 * to Moshi's nullable Int and String adapters. fromJson reads the keys in any order, lets a
 * repeated key overwrite the earlier value and leaves absent keys null, while toJson always writes
 * both keys, even when their values are null.
 */
package com.quadavex.ssom.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatAccessStateJsonAdapter(moshi: Moshi) : JsonAdapter<ChatAccessState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(ChatAccessState)") }
    }

    override fun fromJson(reader: JsonReader): ChatAccessState {
        var code: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, 0 for code and 1 for name, or -1 for
            // any other key.
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatAccessState(
            code = code,
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatAccessState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

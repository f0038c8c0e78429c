/*
 * Converts Parent to and from a JSON object with keys email and id, handing each value to Moshi's
 * nullable String and Long adapters. Keys may arrive in any order, a repeated key overwrites the
 * earlier value, absent keys leave the field null, and toJson always writes both keys.
 */
package com.quadavex.ssom.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParentJsonAdapter(moshi: Moshi) : JsonAdapter<Parent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    override fun toString(): String {
        return buildString(28) { append("GeneratedJsonAdapter(Parent)") }
    }

    override fun fromJson(reader: JsonReader): Parent {
        var email: String? = null
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is email and 1 is id, following the order given in options, and -1 marks an
            // unknown key.
            when (reader.selectName(options)) {
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Parent(
            email = email,
            id = id,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Parent?) {
        // A null Parent cannot be written here; callers that need null output wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}

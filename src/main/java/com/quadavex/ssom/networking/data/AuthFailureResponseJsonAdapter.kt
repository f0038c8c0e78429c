/*
 * Converts AuthFailureResponse to and from a JSON object with the keys success and errorCode.
 * Parsing walks the object once, keeps matches in nullable locals, skips unknown keys, and then
 * requires both fields; writing emits both keys in a fixed order.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthFailureResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthFailureResponse>() {
    /**
     * The positions here drive the when in fromJson, where 0 is success and 1 is errorCode, so the
     * two must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "errorCode")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AuthFailureResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthFailureResponse {
        var success: Boolean? = null
        var errorCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, while a key that never appears is
                // reported only after the object closes.
                0 -> success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                1 -> errorCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                -1 -> {
                    // Skipping both the name and its value lets
                    // {"success":false,"errorCode":3,"x":1} parse, with x ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthFailureResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthFailureResponse?) {
        // Null values are rejected, so callers that need nullable output must use nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("errorCode")
        intAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}

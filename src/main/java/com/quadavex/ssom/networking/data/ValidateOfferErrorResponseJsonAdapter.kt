/*
 * Reads and writes ValidateOfferErrorResponse as a JSON object with three required keys,
 * statusCode, error and message. fromJson buffers each value in a nullable local while scanning
 * keys in any order. After the object closes, it checks that all three arrived before building the
 * result. One string adapter serves both text fields, and toJson emits the keys in a fixed order.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidateOfferErrorResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ValidateOfferErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "error", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "error")

    /**
     * Capacity 48 is the label's exact length, with 26 characters for the type name.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter").append('(').append("ValidateOfferErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateOfferErrorResponse {
        reader.beginObject()
        var statusCode: Int? = null
        var error: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value for any of the three keys fails at once, with the key named in the
                // error, rather than leaving the local unset.
                0 -> statusCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> error = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("error", "error", reader)
                2 -> message = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Keys outside the options table are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Locals still null after the loop mean the key never appeared; for example
        // {"statusCode":400,"error":"x"} passes the first two checks and fails at the message
        // check.
        if (statusCode == null) {
            throw Util.missingProperty("statusCode", "statusCode", reader)
        }
        if (error == null) {
            throw Util.missingProperty("error", "error", reader)
        }
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }
        return ValidateOfferErrorResponse(statusCode, error, message)
    }

    override fun toJson(writer: JsonWriter, value_: ValidateOfferErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}

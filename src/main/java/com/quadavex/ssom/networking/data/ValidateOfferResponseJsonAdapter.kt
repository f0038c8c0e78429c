/*
 * Reads and writes ValidateOfferResponse as a JSON object whose valid flag is required and whose
 * code, message and reason strings may be null or absent. fromJson collects values into locals
 * while matching keys against the options table, then enforces only the valid flag after the
 * object ends. toJson writes the four keys in a fixed order through the same adapters.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidateOfferResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ValidateOfferResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("valid", "code", "message", "reason")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "valid")

    /**
     * One nullable string adapter is shared by all three optional fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    /**
     * Capacity 43: a 20-character prefix, two parentheses and 21 for the type name.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter").append('(').append("ValidateOfferResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateOfferResponse {
        reader.beginObject()
        var valid: Boolean? = null
        var code: String? = null
        var message: String? = null
        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the strings, a null valid value is refused immediately.
                0 -> valid = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("valid", "valid", reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> reason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are skipped along with their values, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent valid key fails here, whereas absent strings simply stay null; for example
        // {"valid":true} yields code, message and reason all null.
        if (valid == null) {
            throw Util.missingProperty("valid", "valid", reader)
        }
        return ValidateOfferResponse(
                valid = valid,
                code = code,
                message = message,
                reason = reason
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidateOfferResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valid")
        booleanAdapter.toJson(writer, value_.valid)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}

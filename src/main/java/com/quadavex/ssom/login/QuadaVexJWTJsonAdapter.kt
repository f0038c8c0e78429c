/*
 * Converts between QuadaVexJWT and a JSON object whose header and payload keys hold nested objects
 * and whose signature is a string. fromJson hands each nested value to the header and payload
 * adapters obtained from Moshi, so their rules on missing, null and unknown keys apply inside. It
 * builds the token only once the object has closed.
 */
package com.quadavex.ssom.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.quadavex.ssom.common.data.StringBuilders

class QuadaVexJWTJsonAdapter(moshi: Moshi) : JsonAdapter<QuadaVexJWT>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("header", "payload", "signature")

    /**
     * These come from the Moshi instance passed in, so they are whatever adapters it resolves for
     * JWTHeader and QuadaVexAuthPayload.
     */
    private val jwtHeaderAdapter: JsonAdapter<JWTHeader> = moshi.adapter(JWTHeader::class.java, emptySet(), "header")
    private val authPayloadAdapter: JsonAdapter<QuadaVexAuthPayload> = moshi.adapter(QuadaVexAuthPayload::class.java, emptySet(), "payload")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "signature")

    override fun fromJson(reader: JsonReader): QuadaVexJWT {
        var header: JWTHeader? = null
        var payload: QuadaVexAuthPayload? = null
        var signature: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A failure inside a nested adapter propagates out of this branch, so one bad
                // claim aborts the whole token.
                0 -> header = jwtHeaderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
                1 -> payload = authPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                2 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A token missing any of header, payload or signature throws here after the object is
        // closed.
        return QuadaVexJWT(
            header = header ?: throw Util.missingProperty("header_", "header", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
            signature = signature ?: throw Util.missingProperty("signature", "signature", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuadaVexJWT?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nested objects go through the same adapters, so the output nests header and payload
        // exactly as fromJson reads them.
        writer.beginObject()
        writer.name("header")
        jwtHeaderAdapter.toJson(writer, value_.header)
        writer.name("payload")
        authPayloadAdapter.toJson(writer, value_.payload)
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilders.newBuilderWith(35, "GeneratedJsonAdapter(QuadaVexJWT)")
}

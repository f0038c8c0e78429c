/*
 * Converts between a JSON object and JWTHeader with Moshi. fromJson reads keys in any order into
 * nullable locals and skips unknown keys. It builds the header only after the object closes, so
 * alg, kid and typ must each appear with a non-null string. toJson writes all three keys back in a
 * fixed order.
 */
package com.quadavex.ssom.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.quadavex.ssom.common.data.StringBuilders

class JWTHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<JWTHeader>() {
    /**
     * Index order here must match the when branches in fromJson; reordering names without
     * reordering branches assigns values to the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("alg", "kid", "typ")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "alg")

    override fun fromJson(reader: JsonReader): JWTHeader {
        var alg: String? = null
        var kid: String? = null
        var typ: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"alg":"RS256","kid":"k1","typ":"JWT","x":1} selectName returns 0, 1, 2 and then
            // -1, so x is skipped; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> alg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alg", "alg", reader)
                1 -> kid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kid", "kid", reader)
                2 -> typ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typ", "typ", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and throws here, so an object lacking
        // typ fails after endObject.
        return JWTHeader(
                alg = alg ?: throw Util.missingProperty("alg", "alg", reader),
                kid = kid ?: throw Util.missingProperty("kid", "kid", reader),
                typ = typ ?: throw Util.missingProperty("typ", "typ", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JWTHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("alg")
        stringAdapter.toJson(writer, value_.alg)
        writer.name("kid")
        stringAdapter.toJson(writer, value_.kid)
        writer.name("typ")
        stringAdapter.toJson(writer, value_.typ)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilders.newBuilderWith(31, "GeneratedJsonAdapter(JWTHeader)")
}

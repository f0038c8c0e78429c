/*
 * Reads and writes RedeemOfferRequest as a JSON object holding one required string, code. fromJson
 * collects the value while scanning keys and builds the request only after endObject, so both an
 * explicit null and an absent key fail. toJson needs a non-null value and writes only the single
 * field.
 */
package com.quadavex.ssom.networking.data.redeem

import com.quadavex.ssom.common.data.StringBuilders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RedeemOfferRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RedeemOfferRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = StringBuilders.newBuilderWith(40, "GeneratedJsonAdapter(RedeemOfferRequest)")
    override fun fromJson(reader: JsonReader): RedeemOfferRequest {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws unexpectedNull right away. If "code" appears twice, the
                // later value wins.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Any other key, such as "extra", is skipped along with its whole value,
                    // including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RedeemOfferRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RedeemOfferRequest?) {
        // Callers that need to write null must wrap this adapter with nullSafe(), which deals with
        // null before this method is reached.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}

/*
 * Maps RedeemOfferSuccessResponse to and from a JSON object with one required boolean, success. A
 * primitive boolean adapter from Moshi reads and writes the value. fromJson scans every key, keeps
 * only success, and throws if that value is null or absent.
 */
package com.quadavex.ssom.networking.data.redeem

import com.quadavex.ssom.common.data.StringBuilders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RedeemOfferSuccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RedeemOfferSuccessResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    /**
     * javaPrimitiveType resolves to the primitive boolean class, so the adapter from Moshi reads
     * plain true or false values.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    override fun toString(): String = StringBuilders.newBuilderWith(48, "GeneratedJsonAdapter(RedeemOfferSuccessResponse)")
    override fun fromJson(reader: JsonReader): RedeemOfferSuccessResponse {
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // With {"success": false} this stores false. False is a valid value; only a
                    // null result fails.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without success, such as {}, throws missingProperty here instead of defaulting
        // to false.
        return RedeemOfferSuccessResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RedeemOfferSuccessResponse?) {
        // Writing null requires wrapping this adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}

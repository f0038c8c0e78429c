/*
 * Converts GarlaDorBuyResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * accepts the three keys in any order and skips unknown ones, but throws if any of them is missing
 * or holds JSON null. toJson always writes all three keys.
 */
package com.quadavex.ssom.networking.apigateway.garlador

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JSON adapter for [GarlaDorBuyResponse].
 */
class GarlaDorBuyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GarlaDorBuyResponse>() {

    /**
     * selectName returns 0, 1 or 2 for these names in this order, which the when branches in
     * fromJson depend on, so reordering them mislabels fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "daysLeft", "starCoins", "success"
    )
    /**
     * One Int adapter serves both daysLeft and starCoins; the name argument is used in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "daysLeft")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): GarlaDorBuyResponse {
        // Initialise to null (not primitive defaults) so that a missing field throws
        // instead of silently using 0/false.
        var daysLeft: Int? = null
        var starCoins: Int? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of being stored, so a variable left
                // null afterwards always means its key never appeared.
                0 -> daysLeft = intAdapter.fromJson(reader) ?: throw unexpectedNull("daysLeft", "daysLeft", reader)
                1 -> starCoins = intAdapter.fromJson(reader) ?: throw unexpectedNull("starCoins", "starCoins", reader)
                2 -> success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("success", "success", reader)
                -1 -> {
                    // Both the name and its value must be skipped to leave the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here; for example {"daysLeft":3,"success":true} fails
        // on starCoins.
        val resolvedDaysLeft = daysLeft ?: throw missingProperty("daysLeft", "daysLeft", reader)
        val resolvedStarCoins = starCoins ?: throw missingProperty("starCoins", "starCoins", reader)
        val resolvedSuccess = success ?: throw missingProperty("success", "success", reader)
        return GarlaDorBuyResponse(resolvedDaysLeft, resolvedStarCoins, resolvedSuccess)
    }

    override fun toJson(writer: JsonWriter, value_: GarlaDorBuyResponse?) {
        // Null is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("daysLeft")
        intAdapter.toJson(writer, value_.daysLeft)
        writer.name("starCoins")
        intAdapter.toJson(writer, value_.starCoins)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GarlaDorBuyResponse)"
}

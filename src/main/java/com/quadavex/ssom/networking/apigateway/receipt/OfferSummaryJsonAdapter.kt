/*
 * Reads and writes OfferSummary JSON in the same way as the purchase response adapter: nullable
 * locals filled by matching keys against an options list, unknown keys skipped, and every key
 * required and non-null before the object is built. One boolean adapter serves both flags and one
 * long adapter serves the coin total; writing always emits all three keys in order.
 */
package com.quadavex.ssom.networking.apigateway.receipt

import com.quadavex.ssom.common.data.StringBuilders
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class OfferSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfferSummary>() {

    /**
     * Position matters: selectName returns 0 for "horse_added", 1 for "star_coins_total" and 2 for
     * "star_rider_days_added", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("horse_added", "star_coins_total", "star_rider_days_added")

    /**
     * Serves both horseAdded and starRiderDaysAdded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "horseAdded")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "starCoinsTotal")

    override fun toString(): String {
        // The 34 passed first equals the character count of the label.
        return StringBuilders.newBuilderWith(34, "GeneratedJsonAdapter(OfferSummary)")
    }

    override fun fromJson(reader: JsonReader): OfferSummary {
        var horseAdded: Boolean? = null
        var starCoinsTotal: Long? = null
        var starRiderDaysAdded: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped here along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    horseAdded = booleanAdapter.fromJson(reader)
                    if (horseAdded == null) {
                        throw Util.unexpectedNull(
                            "horseAdded",
                            "horse_added",
                            reader
                        )
                    }
                }
                1 -> {
                    // A JSON null for the total throws at once; it never defaults to zero.
                    starCoinsTotal = longAdapter.fromJson(reader)
                    if (starCoinsTotal == null) {
                        throw Util.unexpectedNull(
                            "starCoinsTotal",
                            "star_coins_total",
                            reader
                        )
                    }
                }
                2 -> {
                    starRiderDaysAdded = booleanAdapter.fromJson(reader)
                    if (starRiderDaysAdded == null) {
                        throw Util.unexpectedNull(
                            "starRiderDaysAdded",
                            "star_rider_days_added",
                            reader
                        )
                    }
                }
            }
        }
        // Missing keys are checked only after the object closes, so key order in the input does
        // not matter.
        reader.endObject()
        // Reports the first absent key in declaration order, for example horseAdded when both
        // horse_added and star_rider_days_added are missing.
        if (horseAdded == null) {
            throw Util.missingProperty(
                "horseAdded",
                "horse_added",
                reader
            )
        }
        val actualHorseAdded = horseAdded
        if (starCoinsTotal == null) {
            throw Util.missingProperty(
                "starCoinsTotal",
                "star_coins_total",
                reader
            )
        }
        val actualStarCoinsTotal = starCoinsTotal
        if (starRiderDaysAdded == null) {
            throw Util.missingProperty(
                "starRiderDaysAdded",
                "star_rider_days_added",
                reader
            )
        }
        val actualStarRiderDaysAdded = starRiderDaysAdded
        return OfferSummary(
            horseAdded = actualHorseAdded,
            starCoinsTotal = actualStarCoinsTotal,
            starRiderDaysAdded = actualStarRiderDaysAdded
        )
    }

    /**
     * Throws on a null value rather than writing JSON null; callers wanting that wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OfferSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("horse_added")
        booleanAdapter.toJson(writer, value_.horseAdded)
        writer.name("star_coins_total")
        longAdapter.toJson(writer, value_.starCoinsTotal)
        writer.name("star_rider_days_added")
        booleanAdapter.toJson(writer, value_.starRiderDaysAdded)
        writer.endObject()
    }

}

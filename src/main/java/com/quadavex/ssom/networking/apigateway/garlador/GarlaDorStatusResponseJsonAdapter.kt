/*
 * Converts GarlaDorStatusResponse to and from JSON under its snake_case keys. fromJson gathers the
 * fields, then builds the object through the plain constructor when day_cap was present, or else
 * through the reflective default-argument constructor cached in constructorRef, so that dayCap's
 * declared default applies. toJson always writes all three keys.
 */
package com.quadavex.ssom.networking.apigateway.garlador

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * JSON adapter for [GarlaDorStatusResponse].
 */
class GarlaDorStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GarlaDorStatusResponse>() {

    @Volatile
    private var constructorRef: Constructor<GarlaDorStatusResponse>? = null

    /**
     * These are the JSON names, not the Kotlin ones; selectName maps them to 0, 1 and 2 in this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "days_left", "cost_per_day", "day_cap"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "daysLeft")

    override fun fromJson(reader: JsonReader): GarlaDorStatusResponse {
        // dayCap is optional (defaults to 0 when absent); daysLeft and costPerDay are required.
        var dayCap: Int? = 0
        reader.beginObject()
        var daysLeft: Int? = null
        var costPerDay: Int? = null
        // Default-argument mask: -5 once dayCap was read, otherwise all defaults apply.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> daysLeft = intAdapter.fromJson(reader) ?: throw unexpectedNull("daysLeft", "days_left", reader)
                1 -> costPerDay = intAdapter.fromJson(reader) ?: throw unexpectedNull("costPerDay", "cost_per_day", reader)
                2 -> {
                    dayCap = intAdapter.fromJson(reader) ?: throw unexpectedNull("dayCap", "day_cap", reader)
                    // Each mask bit set means "use the default" for that parameter; clearing bit 2
                    // (value 4) for dayCap, the third parameter, gives -1 & ~4 = -5.
                    mask = -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Once dayCap was read every argument is known, so the ordinary constructor is used and
        // reflection is avoided.
        if (mask == -5) {
            val resolvedDaysLeft = daysLeft ?: throw missingProperty("daysLeft", "days_left", reader)
            val resolvedCostPerDay = costPerDay ?: throw missingProperty("costPerDay", "cost_per_day", reader)
            return GarlaDorStatusResponse(resolvedDaysLeft, resolvedCostPerDay, dayCap as Int)
        }
        // Synthetic constructor that fills in the default for dayCap.
        val localConstructor = constructorRef ?: GarlaDorStatusResponse::class.java.getDeclaredConstructor(
            Int::class.java, Int::class.java, Int::class.java, Int::class.java, DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // daysLeft and costPerDay have no defaults, so their absence still throws on this path.
        val resolvedDaysLeft = daysLeft ?: throw missingProperty("daysLeft", "days_left", reader)
        val resolvedCostPerDay = costPerDay ?: throw missingProperty("costPerDay", "cost_per_day", reader)
        // Here mask is -1, so the 0 passed for dayCap is replaced by its declared default; the
        // final null fills the marker parameter.
        return localConstructor.newInstance(resolvedDaysLeft, resolvedCostPerDay, dayCap, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GarlaDorStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days_left")
        intAdapter.toJson(writer, value_.daysLeft)
        writer.name("cost_per_day")
        intAdapter.toJson(writer, value_.costPerDay)
        writer.name("day_cap")
        intAdapter.toJson(writer, value_.dayCap)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GarlaDorStatusResponse)"
}

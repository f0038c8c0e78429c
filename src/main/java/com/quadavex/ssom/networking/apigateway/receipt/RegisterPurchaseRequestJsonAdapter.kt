/*
 * Converts RegisterPurchaseRequest to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object's keys once and matches each key against a fixed name table. It routes
 * each value through a shared String or Double adapter into a nullable local. Only after the
 * object closes does it check that all seven fields arrived and build the request. toJson writes
 * the same seven names in a fixed order, so its output carries every field.
 */
package com.quadavex.ssom.networking.apigateway.receipt

import com.quadavex.ssom.common.data.StringBuilders
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterPurchaseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPurchaseRequest>() {

    /**
     * selectName returns a name's position in this list, so this order must match the 0 to 6
     * branches in fromJson; reordering it would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currency",
        "package_name",
        "platform",
        "price",
        "product_id",
        "purchase_kind",
        "purchase_token"
    )
    /**
     * One String adapter is reused for all six text fields, not only currency.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currency"
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "price"
    )

    override fun toString(): kotlin.String = StringBuilders.newBuilderWith(
        45,
        "GeneratedJsonAdapter(RegisterPurchaseRequest)"
    )

    /**
     * Throws at once if any key carries JSON null (unexpectedNull), and after the object ends if
     * any of the seven keys is absent (missingProperty); a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RegisterPurchaseRequest {
        reader.beginObject()

        // Null here means the key has not been seen yet, because a JSON null value throws before
        // it is assigned.
        var currency: String? = null
        var packageName: String? = null
        var platform: String? = null
        var price: Double? = null
        var productId: String? = null
        var purchaseKind: String? = null
        var purchaseToken: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currency",
                    "currency",
                    reader
                )
                1 -> packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "packageName",
                    "package_name",
                    reader
                )
                2 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "platform",
                    "platform",
                    reader
                )
                3 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "price",
                    "price",
                    reader
                )
                4 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId",
                    "product_id",
                    reader
                )
                5 -> purchaseKind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "purchaseKind",
                    "purchase_kind",
                    reader
                )
                6 -> purchaseToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "purchaseToken",
                    "purchase_token",
                    reader
                )
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Fields are checked in the order written, so when several are missing the error names the
        // first of them, for example currency before package_name.
        return RegisterPurchaseRequest(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            packageName = packageName ?: throw Util.missingProperty(
                "packageName",
                "package_name",
                reader
            ),
            platform = platform ?: throw Util.missingProperty(
                "platform",
                "platform",
                reader
            ),
            price = price ?: throw Util.missingProperty(
                "price",
                "price",
                reader
            ),
            productId = productId ?: throw Util.missingProperty(
                "productId",
                "product_id",
                reader
            ),
            purchaseKind = purchaseKind ?: throw Util.missingProperty(
                "purchaseKind",
                "purchase_kind",
                reader
            ),
            purchaseToken = purchaseToken ?: throw Util.missingProperty(
                "purchaseToken",
                "purchase_token",
                reader
            ),
        )
    }

    /**
     * A null request is rejected rather than written as JSON null; wrapping the adapter with
     * nullSafe is what allows null.
     */
    override fun toJson(writer: JsonWriter, value_: RegisterPurchaseRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The names written here match the options table, so output read back by fromJson restores
        // the same request.
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("package_name")
        stringAdapter.toJson(writer, value_.packageName)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("purchase_kind")
        stringAdapter.toJson(writer, value_.purchaseKind)
        writer.name("purchase_token")
        stringAdapter.toJson(writer, value_.purchaseToken)
        writer.endObject()
    }
}

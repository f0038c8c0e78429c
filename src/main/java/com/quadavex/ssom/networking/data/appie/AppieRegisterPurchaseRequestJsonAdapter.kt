/*
 * Converts AppieRegisterPurchaseRequest to and from JSON with the keys product_id, receipt,
 * iap_currency and price. fromJson loops over the object, skips unknown keys and fills one local
 * per key. It then calls the constructor and throws if any key is missing. The receipt value is
 * read and written through the AppieReceipt adapter that Moshi supplies, so it appears as a nested
 * object. No property has a default, so there is no bitmask or reflective constructor.
 */
package com.quadavex.ssom.networking.data.appie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppieRegisterPurchaseRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppieRegisterPurchaseRequest>() {
    /**
     * This order gives the selectName indices 0 to 3 that the when branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "receipt", "iap_currency", "price")

    /**
     * Shared by product_id, iap_currency and price.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "product_id")

    /**
     * Handles the nested receipt object in both directions.
     */
    private val appieReceiptAdapter: JsonAdapter<AppieReceipt> = moshi.adapter(AppieReceipt::class.java,
        emptySet(), "receipt")

    /**
     * The capacity 50 equals the length of the text: 21 + 28 + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("AppieRegisterPurchaseRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AppieRegisterPurchaseRequest {
        var productId: String? = null
        var receipt: AppieReceipt? = null
        var iapCurrency: String? = null
        var price: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any key throws unexpectedNull. A repeated key
                // overwrites the earlier value.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_id",
                    "product_id", reader)
                1 -> receipt = appieReceiptAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipt",
                    "receipt", reader)
                2 -> iapCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iap_currency",
                    "iap_currency", reader)
                3 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                    "price", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing, the error names
        // product_id first, then receipt, and so on.
        return AppieRegisterPurchaseRequest(
            product_id = productId ?: throw Util.missingProperty("product_id", "product_id", reader),
            receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader),
            iap_currency = iapCurrency ?: throw Util.missingProperty("iap_currency", "iap_currency", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppieRegisterPurchaseRequest?) {
        // A null value cannot be written; callers must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.product_id)
        writer.name("receipt")
        appieReceiptAdapter.toJson(writer, value_.receipt)
        writer.name("iap_currency")
        stringAdapter.toJson(writer, value_.iap_currency)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}

/*
 * Serializes AppieRegisterPurchaseRequest with Moshi and hands the nested receipt to an
 * AppieReceipt adapter taken from the same Moshi instance. fromJson walks the object's keys,
 * storing each recognized value and skipping the rest, then checks after endObject that all four
 * were seen. No property has a default, so no mask or reflected constructor is needed and the
 * primary constructor is called directly. toJson writes the four keys in declaration order, with
 * the receipt nested as an object.
 */
package com.quadavex.ssom.networking.data

import com.quadavex.ssom.common.data.StringBuilders

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util



class AppieRegisterPurchaseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AppieRegisterPurchaseRequest>() {
    /**
     * Position gives the selectName code: product_id 0, receipt 1, iap_currency 2, price 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "receipt", "iap_currency", "price")
    /**
     * Shared by product_id, iap_currency and price.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "product_id")
    private val appieReceiptAdapter: JsonAdapter<AppieReceipt> = moshi.adapter(AppieReceipt::class.java, emptySet(), "receipt")

    override fun fromJson(reader: JsonReader): AppieRegisterPurchaseRequest {
        reader.beginObject()
        var product_id: String? = null
        var receipt: AppieReceipt? = null
        var iap_currency: String? = null
        var price: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value_ = stringAdapter.fromJson(reader)
                    // A null in the JSON throws here; a repeated key overwrites the earlier value.
                    product_id = value_ ?: throw Util.unexpectedNull("product_id", "product_id", reader)
                }
                1 -> {
                    // Parses the whole nested object, so an error inside it, such as a missing
                    // Payload, propagates out of this call.
                    val value_ = appieReceiptAdapter.fromJson(reader)
                    receipt = value_ ?: throw Util.unexpectedNull("receipt", "receipt", reader)
                }
                2 -> {
                    val value_ = stringAdapter.fromJson(reader)
                    iap_currency = value_ ?: throw Util.unexpectedNull("iap_currency", "iap_currency", reader)
                }
                3 -> {
                    val value_ = stringAdapter.fromJson(reader)
                    price = value_ ?: throw Util.unexpectedNull("price", "price", reader)
                }
                -1 -> {
                    // Unrecognized names and their values, including whole nested objects, are
                    // consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any absent key throws missingProperty; named arguments tie each local to its parameter.
        return AppieRegisterPurchaseRequest(
            product_id = product_id ?: throw Util.missingProperty("product_id", "product_id", reader),
            receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader),
            iap_currency = iap_currency ?: throw Util.missingProperty("iap_currency", "iap_currency", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppieRegisterPurchaseRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.product_id)
        writer.name("receipt")
        // Delegates so the receipt is written as a nested object with both of its keys.
        appieReceiptAdapter.toJson(writer, value_.receipt)
        writer.name("iap_currency")
        stringAdapter.toJson(writer, value_.iap_currency)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    /**
     * 50 equals the character count of the label.
     */
    override fun toString(): String = StringBuilders.newBuilderWith(50, "GeneratedJsonAdapter(AppieRegisterPurchaseRequest)")
}

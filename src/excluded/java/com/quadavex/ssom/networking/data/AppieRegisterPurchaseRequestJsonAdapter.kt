package com.quadavex.ssom.networking.data

import com.quadavex.ssom.common.data.a_2

import ij.b0_2
import ij.f0_2
import ij.q_2
import ij.v_2

import kj.c_2

import zn.w_2

/**
 * Reads and writes AppieRegisterPurchaseRequest; all four fields are required and none has a
 * default.
 */
class AppieRegisterPurchaseRequestJsonAdapter(moshi: f0_2) : q_2<AppieRegisterPurchaseRequest>() {
    private val options: v_2.a_2 = v_2.a_2.a("product_id", "receipt", "iap_currency", "price")
    /**
     * One string adapter serves product_id, iap_currency and price.
     */
    private val stringAdapter: q_2<String> = moshi.b(String::class.java, w_2.q, "product_id")
    private val appieReceiptAdapter: q_2<AppieReceipt> = moshi.b(AppieReceipt::class.java, w_2.q, "receipt")

    override fun fromJson(reader: v_2): AppieRegisterPurchaseRequest {
        reader.V0()
        var product_id: String? = null
        var receipt: AppieReceipt? = null
        var iap_currency: String? = null
        var price: String? = null
        while (reader.n()) {
            // Branch numbers follow the order of names in options, so reordering that list changes
            // which field each branch fills.
            when (reader.F(options)) {
                0 -> {
                    val value_ = stringAdapter.fromJson(reader)
                    // A null value throws straight away and names the field.
                    product_id = value_ ?: throw c_2.m("product_id", "product_id", reader)
                }
                1 -> {
                    val value_ = appieReceiptAdapter.fromJson(reader)
                    receipt = value_ ?: throw c_2.m("receipt", "receipt", reader)
                }
                2 -> {
                    val value_ = stringAdapter.fromJson(reader)
                    iap_currency = value_ ?: throw c_2.m("iap_currency", "iap_currency", reader)
                }
                3 -> {
                    val value_ = stringAdapter.fromJson(reader)
                    price = value_ ?: throw c_2.m("price", "price", reader)
                }
                -1 -> {
                    reader.O()
                    reader.G()
                }
            }
        }
        reader.s0()
        // With no defaults there is no mask and no cached constructor, so any missing key throws.
        return AppieRegisterPurchaseRequest(
            product_id = product_id ?: throw c_2.g("product_id", "product_id", reader),
            receipt = receipt ?: throw c_2.g("receipt", "receipt", reader),
            iap_currency = iap_currency ?: throw c_2.g("iap_currency", "iap_currency", reader),
            price = price ?: throw c_2.g("price", "price", reader)
        )
    }

    override fun toJson(writer: b0_2, value_: AppieRegisterPurchaseRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order: product_id, receipt, iap_currency, price.
        writer.b()
        writer.t("product_id")
        stringAdapter.toJson(writer, value_.product_id)
        writer.t("receipt")
        appieReceiptAdapter.toJson(writer, value_.receipt)
        writer.t("iap_currency")
        stringAdapter.toJson(writer, value_.iap_currency)
        writer.t("price")
        stringAdapter.toJson(writer, value_.price)
        writer.p()
    }

    override fun toString(): String = a_2.b(50, "GeneratedJsonAdapter(AppieRegisterPurchaseRequest)")
}

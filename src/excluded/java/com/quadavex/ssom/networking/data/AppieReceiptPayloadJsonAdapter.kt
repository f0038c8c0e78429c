package com.quadavex.ssom.networking.data

import com.quadavex.ssom.common.data.a_2

import ij.b0_2
import ij.f0_2
import ij.q_2
import ij.v_2

import java.lang.reflect.Constructor

import kj.c_2

import zn.w_2

/**
 * Reads and writes AppieReceiptPayload; json and PurchaseType are required, while ConsumePurchase
 * defaults to true.
 */
class AppieReceiptPayloadJsonAdapter(moshi: f0_2) : q_2<AppieReceiptPayload>() {
    private val options: v_2.a_2 = v_2.a_2.a("json", "PurchaseType", "ConsumePurchase")
    private val stringAdapter: q_2<String> = moshi.b(String::class.java, w_2.q, "json")
    private val booleanAdapter: q_2<Boolean> = moshi.b(Boolean::class.javaPrimitiveType!!, w_2.q, "ConsumePurchase")

    @Volatile private var constructorRef: Constructor<AppieReceiptPayload>? = null

    override fun fromJson(reader: v_2): AppieReceiptPayload {
        reader.V0()
        var json: String? = null
        var PurchaseType: String? = null
        // This false never reaches the result: an absent key leaves bit 2 set, so the constructor
        // default of true applies.
        var ConsumePurchase: Boolean? = false
        // Bit 2 (value 4) tracks ConsumePurchase, the third constructor parameter.
        var mask0 = -1
        while (reader.n()) {
            // Branch numbers follow the order of names in options, so reordering that list changes
            // which field each branch fills.
            when (reader.F(options)) {
                0 -> {
                    json = stringAdapter.fromJson(reader)
                    if (json == null) {
                        throw c_2.m("json", "json", reader)
                    }
                }
                1 -> {
                    PurchaseType = stringAdapter.fromJson(reader)
                    if (PurchaseType == null) {
                        throw c_2.m("PurchaseType", "PurchaseType", reader)
                    }
                }
                2 -> {
                    ConsumePurchase = booleanAdapter.fromJson(reader)
                    if (ConsumePurchase == null) {
                        throw c_2.m("ConsumePurchase", "ConsumePurchase", reader)
                    }
                    // -1 and -5 gives -5, which clears bit 2 to mark ConsumePurchase as supplied.
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.O()
                    reader.G()
                }
            }
        }
        reader.s0()
        // -5 means every field with a default was read, so the plain constructor is enough.
        return if (mask0 == -5) {
            AppieReceiptPayload(
                json ?: throw c_2.g("json", "json", reader),
                PurchaseType ?: throw c_2.g("PurchaseType", "PurchaseType", reader),
                ConsumePurchase as Boolean
            )
        } else {
            // ConsumePurchase was absent: use the synthetic constructor so its default applies
            val localConstructor: Constructor<AppieReceiptPayload> = this.constructorRef ?: AppieReceiptPayload::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, c_2.c)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                json ?: throw c_2.g("json", "json", reader),
                PurchaseType ?: throw c_2.g("PurchaseType", "PurchaseType", reader),
                ConsumePurchase,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: b0_2, value_: AppieReceiptPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("json")
        stringAdapter.toJson(writer, value_.json)
        writer.t("PurchaseType")
        stringAdapter.toJson(writer, value_.PurchaseType)
        // Every field is written, so a defaulted ConsumePurchase of true still appears in the
        // output.
        writer.t("ConsumePurchase")
        booleanAdapter.toJson(writer, value_.ConsumePurchase)
        writer.p()
    }

    override fun toString(): String = a_2.b(41, "GeneratedJsonAdapter(AppieReceiptPayload)")
}

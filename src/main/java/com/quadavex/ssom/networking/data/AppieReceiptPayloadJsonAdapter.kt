/*
 * Reads and writes AppieReceiptPayload JSON through Moshi, matching the keys json, PurchaseType
 * and ConsumePurchase in any order and skipping others. The two strings are required.
 * ConsumePurchase is optional, and whether it appeared is tracked in bit 2 of a mask. A fully
 * supplied object goes through the primary constructor, while a missing flag goes through a
 * cached, reflected synthetic constructor so that its default of true applies. toJson writes all
 * three keys.
 */
package com.quadavex.ssom.networking.data

import com.quadavex.ssom.common.data.StringBuilders

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util



class AppieReceiptPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<AppieReceiptPayload>() {
    /**
     * selectName yields 0, 1 and 2 in this order, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("json", "PurchaseType", "ConsumePurchase")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "json")
    /**
     * Looked up for the primitive boolean type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "ConsumePurchase")

    @Volatile private var constructorRef: Constructor<AppieReceiptPayload>? = null

    override fun fromJson(reader: JsonReader): AppieReceiptPayload {
        reader.beginObject()
        var json: String? = null
        var PurchaseType: String? = null
        // false is only a placeholder: on the default path bit 2 stays set, so the synthetic
        // constructor ignores it and uses true.
        var ConsumePurchase: Boolean? = false
        // Bit 2 (value 4) matches ConsumePurchase, the third parameter; with every bit set, -1
        // requests all defaults until a bit is cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    json = stringAdapter.fromJson(reader)
                    if (json == null) {
                        // A JSON null for a non-null string fails here, at the field, rather than
                        // later at construction.
                        throw Util.unexpectedNull("json", "json", reader)
                    }
                }
                1 -> {
                    PurchaseType = stringAdapter.fromJson(reader)
                    if (PurchaseType == null) {
                        throw Util.unexpectedNull("PurchaseType", "PurchaseType", reader)
                    }
                }
                2 -> {
                    ConsumePurchase = booleanAdapter.fromJson(reader)
                    if (ConsumePurchase == null) {
                        throw Util.unexpectedNull("ConsumePurchase", "ConsumePurchase", reader)
                    }
                    // -1 and -5 leaves -5, so bit 2 is clear because the flag was present.
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 signals that no default is needed; the cast holds because the bit clears only after a
        // non-null read.
        return if (mask0 == -5) {
            AppieReceiptPayload(
                json ?: throw Util.missingProperty("json", "json", reader),
                PurchaseType ?: throw Util.missingProperty("PurchaseType", "PurchaseType", reader),
                ConsumePurchase as Boolean
            )
        } else {
            // ConsumePurchase was absent: use the synthetic constructor so its default applies
            val localConstructor: Constructor<AppieReceiptPayload> = this.constructorRef ?: AppieReceiptPayload::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Example: {"json":"a","PurchaseType":"b"} keeps the mask at -1, so ConsumePurchase
            // comes out true, and the last null fills the marker parameter; a missing required key
            // throws while the arguments are evaluated, before the call.
            localConstructor.newInstance(
                json ?: throw Util.missingProperty("json", "json", reader),
                PurchaseType ?: throw Util.missingProperty("PurchaseType", "PurchaseType", reader),
                ConsumePurchase,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppieReceiptPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("json")
        stringAdapter.toJson(writer, value_.json)
        writer.name("PurchaseType")
        stringAdapter.toJson(writer, value_.PurchaseType)
        writer.name("ConsumePurchase")
        // The flag is written even when it equals its default.
        booleanAdapter.toJson(writer, value_.ConsumePurchase)
        writer.endObject()
    }

    /**
     * 41 is the character count of the label.
     */
    override fun toString(): String = StringBuilders.newBuilderWith(41, "GeneratedJsonAdapter(AppieReceiptPayload)")
}

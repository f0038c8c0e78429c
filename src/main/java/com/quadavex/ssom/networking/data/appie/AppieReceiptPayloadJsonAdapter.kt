/*
 * Converts AppieReceiptPayload to and from a JSON object with the keys json, PurchaseType and
 * ConsumePurchase. fromJson accepts the keys in any order and skips unknown ones. It uses a
 * bitmask to record whether ConsumePurchase appeared. If it did, the primary constructor is
 * called. If not, a reflectively found constructor that takes the mask applies the default of
 * true. toJson writes all three keys every time, including a defaulted ConsumePurchase.
 */
package com.quadavex.ssom.networking.data.appie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppieReceiptPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppieReceiptPayload>() {

    /**
     * selectName returns index 0, 1 or 2 in this order. Bit 2 of the mask belongs to
     * ConsumePurchase, the third constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("json", "PurchaseType", "ConsumePurchase")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "json")

    /**
     * This adapter handles a primitive boolean, so a JSON null for ConsumePurchase throws below
     * instead of giving a value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "ConsumePurchase")

    /**
     * The constructor is found by reflection once and reused. A race between threads only repeats
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppieReceiptPayload>? = null

    /**
     * The capacity 41 equals the length of the text: 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AppieReceiptPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): AppieReceiptPayload {
        var jsonFieldValue: String? = null
        var purchaseType: String? = null
        // The starting value false is only a placeholder. When the key is missing, the mask bit
        // stays set and the constructor uses the default true instead of this value.
        var consumePurchase: Boolean? = false
        var mask: Int
        reader.beginObject()
        // Starting at -1 sets every bit, so every defaultable parameter begins as "use default".
        mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // json and PurchaseType have no defaults. In both branches below, a missing key
                // throws missingProperty, and an explicit null here throws unexpectedNull. A
                // repeated key keeps its last value.
                0 -> jsonFieldValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("json", "json", reader)
                1 -> purchaseType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PurchaseType", "PurchaseType", reader)
                2 -> {
                    consumePurchase = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ConsumePurchase", "ConsumePurchase", reader)
                    // -1 and the inverse of 4 gives -5, so mask == -5 below means ConsumePurchase
                    // was read.
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        if (mask == -5) {
            return AppieReceiptPayload(
                json = jsonFieldValue ?: throw Util.missingProperty("json", "json", reader),
                PurchaseType = purchaseType ?: throw Util.missingProperty("PurchaseType", "PurchaseType", reader),
                ConsumePurchase = consumePurchase!!
            )
        } else {
            // The parameter list is the three properties, then the int mask, then the marker type.
            // The marker is passed as null in newInstance.
            val localConstructorRef = constructorRef ?: AppieReceiptPayload::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

            return localConstructorRef.newInstance(
                jsonFieldValue ?: throw Util.missingProperty("json", "json", reader),
                purchaseType ?: throw Util.missingProperty("PurchaseType", "PurchaseType", reader),
                consumePurchase,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppieReceiptPayload?) {
        // A null value cannot be written; callers must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("json")
        stringAdapter.toJson(writer, value_.json)
        writer.name("PurchaseType")
        stringAdapter.toJson(writer, value_.PurchaseType)
        writer.name("ConsumePurchase")
        booleanAdapter.toJson(writer, value_.ConsumePurchase)
        writer.endObject()
    }
}

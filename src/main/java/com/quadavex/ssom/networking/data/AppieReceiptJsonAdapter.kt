/*
 * Converts AppieReceipt to and from JSON objects with Moshi, reading the keys Payload and Store in
 * any order and skipping unknown ones. fromJson records in a bit mask whether Store was read. If
 * it was, the primary constructor is called; otherwise a reflected synthetic constructor is looked
 * up once, cached, and lets the Kotlin default fill Store. toJson always writes both keys.
 */
package com.quadavex.ssom.networking.data

import com.quadavex.ssom.common.data.StringBuilders

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util



class AppieReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<AppieReceipt>() {
    /**
     * The order here fixes what selectName returns: 0 for Payload, 1 for Store and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Payload", "Store")
    /**
     * One String adapter is shared by both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Payload")

    @Volatile private var constructorRef: Constructor<AppieReceipt>? = null

    override fun fromJson(reader: JsonReader): AppieReceipt {
        reader.beginObject()
        var Payload: String? = null
        var localStore: String? = null
        // Bit 1 (value 2) stands for Store, the second constructor parameter, and a set bit
        // requests its default, so -1 starts with every default requested.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    Payload = stringAdapter.fromJson(reader)
                    if (Payload == null) {
                        // An explicit JSON null fails at once because Payload is non-null; a
                        // repeated key simply overwrites the earlier value.
                        throw Util.unexpectedNull("Payload", "Payload", reader)
                    }
                }
                1 -> {
                    localStore = stringAdapter.fromJson(reader)
                    if (localStore == null) {
                        throw Util.unexpectedNull("Store", "Store", reader)
                    }
                    // Clears bit 1: -1 and -3 gives -3, recording that Store came from the JSON.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Unknown keys are consumed together with their values so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means every defaulted parameter was supplied; the cast holds because the bit is
        // cleared only after a non-null read.
        return if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            AppieReceipt(
                Payload ?: throw Util.missingProperty("Payload", "Payload", reader),
                localStore as String
            )
        } else {
            // Store was absent: use the synthetic constructor so its default applies
            val localConstructor: Constructor<AppieReceipt> = this.constructorRef ?: AppieReceipt::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Example: {"Payload":"x"} leaves the mask at -1, so bit 1 is set and Store becomes
            // GooglePlay; the trailing null fills the marker slot.
            localConstructor.newInstance(
                Payload ?: throw Util.missingProperty("Payload", "Payload", reader),
                localStore,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppieReceipt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Payload")
        stringAdapter.toJson(writer, value_.Payload)
        writer.name("Store")
        // Store is always written, even when it still holds its default.
        stringAdapter.toJson(writer, value_.Store)
        writer.endObject()
    }

    /**
     * 34 matches the character count of the label text.
     */
    override fun toString(): String = StringBuilders.newBuilderWith(34, "GeneratedJsonAdapter(AppieReceipt)")
}

/*
 * Converts AppieReceipt to and from a JSON object with the keys Payload and Store. fromJson reads
 * the keys in any order and uses a bitmask to record whether Store was seen. If Store was seen, it
 * calls the primary constructor. If not, it calls a cached reflective constructor that applies the
 * Store default. toJson always writes both keys.
 */
package com.quadavex.ssom.networking.data.appie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppieReceiptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppieReceipt>() {
    /**
     * The order of the keys here sets the index that selectName returns: 0 for Payload and 1 for
     * Store.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Payload", "Store")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "Payload")

    /**
     * The constructor is found by reflection once and then reused. Volatile makes the cached
     * reference visible to other threads. If two threads race, each just repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppieReceipt>? = null

    /**
     * The capacity 34 equals the length of the text: 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AppieReceipt").append(')')
    }

    override fun fromJson(reader: JsonReader): AppieReceipt {
        var payload: String? = null
        var store: String? = null
        // When every bit is set, every parameter uses its default. Bit 1 is cleared once Store has
        // been read.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values. If a key repeats, the
                    // last value read is kept.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull. A missing Payload key throws
                    // missingProperty later.
                    payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Payload",
                        "Payload", reader)
                }
                1 -> {
                    store = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Store",
                        "Store", reader)
                    // -1 and the inverse of 2 gives -3, so mask == -3 below means Store was
                    // supplied.
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        if (mask == -3) {
            return AppieReceipt(
                Payload = payload ?: throw Util.missingProperty("Payload", "Payload", reader),
                Store = store!!
            )
        } else {
            // Here Store was absent, so store is null. The set bit tells this constructor to use
            // the default instead. The trailing null fills the marker parameter.
            val localConstructorRef = this.constructorRef ?: AppieReceipt::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructorRef.newInstance(
                payload ?: throw Util.missingProperty("Payload", "Payload", reader),
                store,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppieReceipt?) {
        // A null value cannot be written; callers must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Payload")
        stringAdapter.toJson(writer, value_.Payload)
        writer.name("Store")
        stringAdapter.toJson(writer, value_.Store)
        writer.endObject()
    }
}

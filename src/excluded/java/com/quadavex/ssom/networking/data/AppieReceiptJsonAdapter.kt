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
 * Reads and writes AppieReceipt; Payload is required, while Store may be left out.
 */
class AppieReceiptJsonAdapter(moshi: f0_2) : q_2<AppieReceipt>() {
    private val options: v_2.a_2 = v_2.a_2.a("Payload", "Store")
    private val stringAdapter: q_2<String> = moshi.b(String::class.java, w_2.q, "Payload")

    @Volatile private var constructorRef: Constructor<AppieReceipt>? = null

    override fun fromJson(reader: v_2): AppieReceipt {
        reader.V0()
        var Payload: String? = null
        var localStore: String? = null
        // Bit 1 (value 2) stays set while Store is unread; -1 means nothing with a default has
        // been read yet.
        var mask0 = -1
        while (reader.n()) {
            // Branch numbers follow the order of names in options, so reordering that list changes
            // which field each branch fills.
            when (reader.F(options)) {
                0 -> {
                    Payload = stringAdapter.fromJson(reader)
                    // A null value throws here, whereas an absent key is caught after the loop.
                    if (Payload == null) {
                        throw c_2.m("Payload", "Payload", reader)
                    }
                }
                1 -> {
                    localStore = stringAdapter.fromJson(reader)
                    if (localStore == null) {
                        throw c_2.m("Store", "Store", reader)
                    }
                    // -1 and -3 gives -3, which clears bit 1 to mark Store as supplied.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.O()
                    reader.G()
                }
            }
        }
        reader.s0()
        // Payload has no default, so a missing Payload throws in either branch.
        return if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            AppieReceipt(
                Payload ?: throw c_2.g("Payload", "Payload", reader),
                localStore as String
            )
        } else {
            // Store was absent: use the synthetic constructor so its default applies
            val localConstructor: Constructor<AppieReceipt> = this.constructorRef ?: AppieReceipt::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, c_2.c)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                Payload ?: throw c_2.g("Payload", "Payload", reader),
                localStore,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: b0_2, value_: AppieReceipt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Store is always written, including when it holds the default "GooglePlay".
        writer.b()
        writer.t("Payload")
        stringAdapter.toJson(writer, value_.Payload)
        writer.t("Store")
        stringAdapter.toJson(writer, value_.Store)
        writer.p()
    }

    override fun toString(): String = a_2.b(34, "GeneratedJsonAdapter(AppieReceipt)")
}

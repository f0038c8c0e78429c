package com.quadavex.ssom.networking.data

import com.quadavex.ssom.networking.LocalNotificationTranslation
import de.a0_2
import de.d0_2
import de.h0_2
import de.q_2
import de.v_2
import ee.c_2

class LocalNotificationV2JsonAdapter(moshi: d0_2) : q_2<LocalNotificationV2>() {
    /**
     * Index 0 is timestamp and 1 is translations in fromJson, so the name order here fixes the
     * branch numbers.
     */
    private val options: v_2.a_2 = v_2.a_2.a("timestamp", "translations")

    /**
     * A null from this adapter is turned into an error below, so timestamp is never defaulted to
     * 0.
     */
    private val longAdapter: q_2<Long> = moshi.b(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")
    private val mapOfStringLocalNotificationTranslationAdapter: q_2<Map<String, LocalNotificationTranslation>> =
        moshi.b(h0_2.d(Map::class.java, String::class.java,
            LocalNotificationTranslation::class.java), emptySet(), "translations")

    override fun toString(): String = buildString("GeneratedJsonAdapter(LocalNotificationV2)".length) {
        append("GeneratedJsonAdapter(LocalNotificationV2)")
    }

    override fun fromJson(reader: v_2): LocalNotificationV2 {
        reader.b()
        // Null means not yet seen. Repeated keys overwrite, so the last occurrence wins.
        var timestamp: Long? = null
        var translations: Map<String, LocalNotificationTranslation>? = null
        while (reader.i()) {
            when (reader.g0(options)) {
                -1 -> {
                    reader.i0()
                    reader.o0()
                    continue
                }
                0 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw c_2.m("timestamp",
                        "timestamp", reader)
                    continue
                }
                1 -> {
                    translations = mapOfStringLocalNotificationTranslationAdapter.fromJson(reader) ?: throw c_2.m("translations", "translations", reader)
                    continue
                }
            }
        }
        reader.d()
        // A field still missing once the whole object is read fails here. An empty translations
        // map passes.
        return LocalNotificationV2(timestamp ?: throw c_2.g("timestamp", "timestamp", reader),
            translations ?: throw c_2.g("translations", "translations", reader))
    }

    override fun toJson(writer: a0_2, value_: LocalNotificationV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.j("translations")
        mapOfStringLocalNotificationTranslationAdapter.toJson(writer, value_.translations)
        writer.f()
    }
}

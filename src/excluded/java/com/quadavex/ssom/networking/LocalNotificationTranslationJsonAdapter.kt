package com.quadavex.ssom.networking

import de.a0_2
import de.d0_2
import de.q_2
import de.v_2
import ee.c_2

class LocalNotificationTranslationJsonAdapter(moshi: d0_2) : q_2<LocalNotificationTranslation>() {
    /**
     * Each name's position here is its branch index in fromJson, so a reordering must update both.
     */
    val options: v_2.a_2 = v_2.a_2.a("title", "message")

    val stringAdapter: q_2<String> = moshi.b(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString("GeneratedJsonAdapter(LocalNotificationTranslation)".length) {
        append("GeneratedJsonAdapter(LocalNotificationTranslation)")
    }

    override fun fromJson(reader: v_2): LocalNotificationTranslation {
        reader.b()
        // Null marks a key not yet seen. A repeated key overwrites, so the last value wins.
        var title: String? = null
        var message: String? = null
        while (reader.i()) {
            when (reader.g0(options)) {
                -1 -> {
                    reader.i0()
                    reader.o0()
                    continue
                }
                0 -> {
                    // A key present with a null value throws inside the loop. An absent key throws
                    // only after it.
                    title = stringAdapter.fromJson(reader) ?: throw c_2.m("title", "title", reader)
                    continue
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw c_2.m("message", "message", reader)
                    continue
                }
            }
        }
        reader.d()
        return LocalNotificationTranslation(title ?: throw c_2.g("title", "title",
            reader), message ?: throw c_2.g("message", "message",
            reader))
    }

    override fun toJson(writer: a0_2, value_: LocalNotificationTranslation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("title")
        stringAdapter.toJson(writer, value_.title)
        writer.j("message")
        stringAdapter.toJson(writer, value_.message)
        writer.f()
    }
}

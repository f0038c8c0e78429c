package com.quadavex.ssom.networking.data.notifications

import ij.b0_2
import ij.f0_2
import ij.q_2
import ij.v_2
import kj.c_2
import zn.w_2

class LocalNotificationLocaleValueJsonAdapter(
    moshi: f0_2
) : q_2<LocalNotificationLocaleValue>() {
    /**
     * Index 0 is locale and 1 is value, matching the when branches below.
     */
    private val options: v_2.a_2 = v_2.a_2.a("locale", "value")

    private val stringAdapter: q_2<String> = moshi.b(String::class.java, w_2.q, "locale")

    override fun toString(): String {
        // 50 is the exact length of "GeneratedJsonAdapter(LocalNotificationLocaleValue)".
        return buildString(50) {
            append("GeneratedJsonAdapter(")
                .append("LocalNotificationLocaleValue")
                .append(')')
        }
    }

    override fun fromJson(reader: v_2): LocalNotificationLocaleValue {
        reader.V0()
        var locale: String? = null
        var value: String? = null
        // Unknown keys are passed over, a repeated key keeps its last value, and null for either
        // key throws at once.
        while (reader.n()) {
            when (reader.F(options)) {
                -1 -> {
                    reader.O()
                    reader.G()
                }
                0 -> locale = stringAdapter.fromJson(reader)
                    ?: throw c_2.m("locale", "locale", reader)
                1 -> value = stringAdapter.fromJson(reader)
                    ?: throw c_2.m("value__", "value", reader)
            }
        }
        reader.s0()
        // Missing keys throw only after the object is read, locale checked first.
        if (locale == null) {
            throw c_2.g("locale", "locale", reader)
        }
        if (value == null) {
            throw c_2.g("value__", "value", reader)
        }
        return LocalNotificationLocaleValue(locale, value)
    }

    override fun toJson(writer: b0_2, value_: LocalNotificationLocaleValue?) {
        // A null value throws rather than writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.t("value")
        stringAdapter.toJson(writer, value_.value)
        writer.p()
    }
}

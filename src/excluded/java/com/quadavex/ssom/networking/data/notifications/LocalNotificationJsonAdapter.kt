package com.quadavex.ssom.networking.data.notifications

import ij.b0_2
import ij.f0_2
import ij.j0_2
import ij.q_2
import ij.v_2
import kj.c_2
import zn.w_2

/**
 * Reads and writes LocalNotification by key name, so key order in the input does not matter.
 */
class LocalNotificationJsonAdapter(
    moshi: f0_2
) : q_2<LocalNotification>() {
    /**
     * Each name's index here is the number matched in fromJson's when; reordering this list means
     * renumbering those branches.
     */
    private val options: v_2.a_2 = v_2.a_2.a(
        "id", "name", "scheduledTime", "expiry",
        "nextScheduledTime", "title", "description", "deepLink", "analyticsTag"
    )

    private val stringAdapter: q_2<String> = moshi.b(String::class.java, w_2.q, "id")

    /**
     * One primitive long adapter serves scheduledTime, expiry and nextScheduledTime.
     */
    private val longAdapter: q_2<Long> = moshi.b(Long::class.javaPrimitiveType!!, w_2.q, "scheduledTime")

    private val listOfLocalNotificationLocaleValueAdapter:
            q_2<List<LocalNotificationLocaleValue>> = moshi.b(
        j0_2.d(List::class.java, LocalNotificationLocaleValue::class.java),
        w_2.q, "title"
    )

    /**
     * Used for deepLink and analyticsTag, the only fields allowed to be null or absent.
     */
    private val nullableStringAdapter: q_2<String?> =
        moshi.b(String::class.java, w_2.q, "deepLink")

    override fun toString(): String {
        // 39 is the exact length of "GeneratedJsonAdapter(LocalNotification)": 21 + 17 + 1.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("LocalNotification").append(')')
        }
    }

    override fun fromJson(reader: v_2): LocalNotification {
        reader.V0()
        var id: String? = null
        var name: String? = null
        var scheduledTime: Long? = null
        var expiry: Long? = null
        var nextScheduledTime: Long? = null
        var title: List<LocalNotificationLocaleValue>? = null
        var description: List<LocalNotificationLocaleValue>? = null
        var deepLink: String? = null
        var analyticsTag: String? = null
        // If a key repeats, the last value read is kept.
        while (reader.n()) {
            when (reader.F(options)) {
                -1 -> {
                    // Keys not listed in options take this branch and are never stored.
                    reader.O()
                    reader.G()
                }
                // An explicit null on a required key throws here, before the rest of the object is
                // read.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw c_2.m("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw c_2.m("name", "name", reader)
                2 -> scheduledTime = longAdapter.fromJson(reader)
                    ?: throw c_2.m("scheduledTime", "scheduledTime", reader)
                3 -> expiry = longAdapter.fromJson(reader)
                    ?: throw c_2.m("expiry", "expiry", reader)
                4 -> nextScheduledTime = longAdapter.fromJson(reader)
                    ?: throw c_2.m("nextScheduledTime", "nextScheduledTime", reader)
                5 -> title = listOfLocalNotificationLocaleValueAdapter.fromJson(reader)
                    ?: throw c_2.m("title", "title", reader)
                6 -> description = listOfLocalNotificationLocaleValueAdapter.fromJson(reader)
                    ?: throw c_2.m("description", "description", reader)
                // Null or a missing key leaves deepLink and analyticsTag as null.
                7 -> deepLink = nullableStringAdapter.fromJson(reader)
                8 -> analyticsTag = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.s0()
        // Missing required keys are reported only once the whole object is read, checked in
        // declaration order, so id is named before name.
        if (id == null) {
            throw c_2.g("id", "id", reader)
        }
        if (name == null) {
            throw c_2.g("name", "name", reader)
        }
        if (scheduledTime == null) {
            throw c_2.g("scheduledTime", "scheduledTime", reader)
        }
        if (expiry == null) {
            throw c_2.g("expiry", "expiry", reader)
        }
        if (nextScheduledTime == null) {
            throw c_2.g("nextScheduledTime", "nextScheduledTime", reader)
        }
        if (title == null) {
            throw c_2.g("title", "title", reader)
        }
        if (description == null) {
            throw c_2.g("description", "description", reader)
        }
        return LocalNotification(id, name, scheduledTime, expiry, nextScheduledTime,
            title, description, deepLink, analyticsTag)
    }

    override fun toJson(writer: b0_2, value_: LocalNotification?) {
        // A null notification throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order; deepLink and analyticsTag are passed even when null.
        writer.b()
        writer.t("id")
        stringAdapter.toJson(writer, value_.id)
        writer.t("name")
        stringAdapter.toJson(writer, value_.name)
        writer.t("scheduledTime")
        longAdapter.toJson(writer, value_.scheduledTime)
        writer.t("expiry")
        longAdapter.toJson(writer, value_.expiry)
        writer.t("nextScheduledTime")
        longAdapter.toJson(writer, value_.nextScheduledTime)
        writer.t("title")
        listOfLocalNotificationLocaleValueAdapter.toJson(writer, value_.title)
        writer.t("description")
        listOfLocalNotificationLocaleValueAdapter.toJson(writer, value_.description)
        writer.t("deepLink")
        nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.t("analyticsTag")
        nullableStringAdapter.toJson(writer, value_.analyticsTag)
        writer.p()
    }
}

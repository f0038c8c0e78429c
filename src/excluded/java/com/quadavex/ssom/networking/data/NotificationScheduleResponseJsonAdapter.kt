package com.quadavex.ssom.networking.data

import de.a0_2
import de.d0_2
import de.h0_2
import de.q_2
import de.v_2
import ee.c_2

class NotificationScheduleResponseJsonAdapter(moshi: d0_2) : q_2<NotificationScheduleResponse>() {
    /**
     * Single name, so only branch 0 can set notifications.
     */
    private val options: v_2.a_2 = v_2.a_2.a("notifications")

    private val listOfLocalNotificationV2Adapter: q_2<List<LocalNotificationV2>> = moshi.b(h0_2.d(List::class.java,
        LocalNotificationV2::class.java), emptySet(), "notifications")

    override fun toString(): String = buildString("GeneratedJsonAdapter(NotificationScheduleResponse)".length) {
        append("GeneratedJsonAdapter(NotificationScheduleResponse)")
    }

    override fun fromJson(reader: v_2): NotificationScheduleResponse {
        reader.b()
        var notifications: List<LocalNotificationV2>? = null
        while (reader.i()) {
            when (reader.g0(options)) {
                -1 -> {
                    reader.i0()
                    reader.o0()
                    continue
                }
                0 -> {
                    // A present null fails here; an empty list is accepted.
                    notifications = listOfLocalNotificationV2Adapter.fromJson(reader) ?: throw c_2.m("notifications", "notifications", reader)
                    continue
                }
            }
        }
        reader.d()
        // An object lacking the key fails here, after all of its keys are read.
        return NotificationScheduleResponse(notifications ?: throw c_2.g("notifications", "notifications", reader))
    }

    override fun toJson(writer: a0_2, value_: NotificationScheduleResponse?) {
        // Serialising a null response throws rather than writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("notifications")
        listOfLocalNotificationV2Adapter.toJson(writer, value_.notifications)
        writer.f()
    }
}

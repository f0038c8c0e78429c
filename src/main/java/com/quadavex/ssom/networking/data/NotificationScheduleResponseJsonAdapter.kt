/*
 * Converts NotificationScheduleResponse to and from a JSON object whose single notifications key
 * holds an array. fromJson skips every other key and parses the array through a List adapter,
 * which hands each element to the LocalNotificationV2 adapter. A failing element therefore fails
 * the whole response. A missing or null notifications value throws, while an empty array gives an
 * empty list. toJson writes the one key and rejects a null value.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class NotificationScheduleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationScheduleResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notifications")

    private val listOfLocalNotificationV2Adapter: JsonAdapter<List<LocalNotificationV2>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        LocalNotificationV2::class.java), emptySet(), "notifications")

    override fun toString(): String = buildString("GeneratedJsonAdapter(NotificationScheduleResponse)".length) {
        append("GeneratedJsonAdapter(NotificationScheduleResponse)")
    }

    override fun fromJson(reader: JsonReader): NotificationScheduleResponse {
        reader.beginObject()
        var notifications: List<LocalNotificationV2>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    notifications = listOfLocalNotificationV2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("notifications", "notifications", reader)
                    continue
                }
            }
        }
        reader.endObject()
        // If the key appears more than once, the last array read is kept, and if it never appears
        // this throws.
        return NotificationScheduleResponse(notifications ?: throw Util.missingProperty("notifications", "notifications", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NotificationScheduleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifications")
        listOfLocalNotificationV2Adapter.toJson(writer, value_.notifications)
        writer.endObject()
    }
}

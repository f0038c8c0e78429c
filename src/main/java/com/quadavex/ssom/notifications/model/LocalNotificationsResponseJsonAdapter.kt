/*
 * Converts LocalNotificationsResponse to and from a JSON object whose single required key,
 * "notifications", holds an array. Each array element is read and written by the list adapter that
 * Moshi supplies for LocalNotification. Unknown keys are skipped, and a missing or null array
 * throws.
 */
package com.quadavex.ssom.notifications.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class LocalNotificationsResponse(
 *   val notifications: List<LocalNotification>,
 * )
 * ```
 */
class LocalNotificationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalNotificationsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("notifications")

    /**
     * Built from a parameterized List<LocalNotification> type, so Moshi returns a list adapter
     * that converts each element with LocalNotification's adapter.
     */
    private val listOfLocalNotificationAdapter: JsonAdapter<List<LocalNotification>> =
        moshi.adapter<List<LocalNotification>>(Types.newParameterizedType(
            MutableList::class.java, LocalNotification::class.java), emptySet(), "notifications")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): LocalNotificationsResponse {
        var notifications: List<LocalNotification>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Index 0 is the only known name; a null array throws right away.
                0 -> notifications = this.listOfLocalNotificationAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("notifications", "notifications", reader)
                -1 -> {
                    // Extra top-level keys are ignored, along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Throws if the response had no "notifications" key at all.
        return LocalNotificationsResponse(
            notifications ?: throw Util.missingProperty("notifications", "notifications", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalNotificationsResponse?) {
        // Same null rule as the element adapter: wrap with nullSafe() to allow nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("notifications")
        this.listOfLocalNotificationAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) { append("GeneratedJsonAdapter(LocalNotificationsResponse)") }
    }
}

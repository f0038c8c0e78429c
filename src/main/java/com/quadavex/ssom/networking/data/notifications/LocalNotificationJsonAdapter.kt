/*
 * Reads and writes LocalNotification as a JSON object through Moshi, with each field handed to a
 * sub-adapter taken from the Moshi instance once at construction. fromJson matches each key
 * against options by index and holds the values in nullable locals. After the object closes, it
 * checks that every required field arrived, then builds the notification. toJson writes all nine
 * keys back in one fixed order, and deepLink and analyticsTag are the only fields that may be null
 * or absent.
 */
package com.quadavex.ssom.networking.data.notifications

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util


class LocalNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalNotification>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must follow this order. Reordering one side without the other reads values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "scheduledTime", "expiry",
        "nextScheduledTime", "title", "description", "deepLink", "analyticsTag"
    )

    /**
     * A single String adapter serves both id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built for the primitive long type; the same adapter reads and writes scheduledTime, expiry
     * and nextScheduledTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "scheduledTime")

    /**
     * Resolved through Moshi for List<LocalNotificationLocaleValue>, and shared by title and
     * description.
     */
    private val listOfLocalNotificationLocaleValueAdapter:
            JsonAdapter<List<LocalNotificationLocaleValue>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LocalNotificationLocaleValue::class.java),
        emptySet(), "title"
    )

    /**
     * Kept apart from stringAdapter because deepLink and analyticsTag may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deepLink")

    override fun toString(): String {
        // 39 is the exact length of "GeneratedJsonAdapter(LocalNotification)": 21 + 17 + 1
        // characters.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("LocalNotification").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LocalNotification {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var scheduledTime: Long? = null
        var expiry: Long? = null
        var nextScheduledTime: Long? = null
        var title: List<LocalNotificationLocaleValue>? = null
        var description: List<LocalNotificationLocaleValue>? = null
        var deepLink: String? = null
        var analyticsTag: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their values, so extra fields
                    // in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here at once; an absent field
                // is caught only after the loop. A key that repeats overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> scheduledTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scheduledTime", "scheduledTime", reader)
                3 -> expiry = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiry", "expiry", reader)
                4 -> nextScheduledTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nextScheduledTime", "nextScheduledTime", reader)
                5 -> title = listOfLocalNotificationLocaleValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                6 -> description = listOfLocalNotificationLocaleValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                // For these two fields, a JSON null is kept as null rather than rejected.
                7 -> deepLink = nullableStringAdapter.fromJson(reader)
                8 -> analyticsTag = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any required local that is still null at this point means its key never appeared in the
        // object.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (scheduledTime == null) {
            throw Util.missingProperty("scheduledTime", "scheduledTime", reader)
        }
        if (expiry == null) {
            throw Util.missingProperty("expiry", "expiry", reader)
        }
        if (nextScheduledTime == null) {
            throw Util.missingProperty("nextScheduledTime", "nextScheduledTime", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        return LocalNotification(id, name, scheduledTime, expiry, nextScheduledTime,
            title, description, deepLink, analyticsTag)
    }

    override fun toJson(writer: JsonWriter, value_: LocalNotification?) {
        // A null value cannot be written directly; a caller that needs it wraps this adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("scheduledTime")
        longAdapter.toJson(writer, value_.scheduledTime)
        writer.name("expiry")
        longAdapter.toJson(writer, value_.expiry)
        writer.name("nextScheduledTime")
        longAdapter.toJson(writer, value_.nextScheduledTime)
        writer.name("title")
        listOfLocalNotificationLocaleValueAdapter.toJson(writer, value_.title)
        writer.name("description")
        listOfLocalNotificationLocaleValueAdapter.toJson(writer, value_.description)
        // Whether a null deepLink or analyticsTag shows up in the output depends on the writer's
        // serializeNulls setting.
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.name("analyticsTag")
        nullableStringAdapter.toJson(writer, value_.analyticsTag)
        writer.endObject()
    }
}

/*
 * Converts LocalNotification to and from a JSON object with six required keys. Reading collects
 * each known key into a nullable local, skips unknown keys, then builds the object and throws if
 * any key was absent or null. Writing emits all six keys in declaration order. The two field
 * adapters come from the supplied Moshi instance at construction time.
 */
package com.quadavex.ssom.notifications.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class LocalNotification (
 *   val year: Int,
 *   val month: Int,
 *   val day: Int,
 *   val hour: Int,
 *   val title: String,
 *   val message: String,
 * )
 * ```
 */
class LocalNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalNotification>() {

    /**
     * The index of each name here is the value selectName returns, so the branches in fromJson
     * must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("year", "month",
        "day", "hour", "title", "message")

    /**
     * Shared by all four integer fields; the "year" argument is only the name passed to the Moshi
     * lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "year")

    /**
     * Shared by title and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): LocalNotification {
        // Null here means the key has not been seen yet; a key that appears twice keeps its last
        // value.
        var year: Int? = null
        var month: Int? = null
        var day: Int? = null
        var hour: Int? = null
        var title: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns 0 to 5 for a known key, or -1 when the name is not in options.
            when (reader.selectName(this.options)) {
                // An explicit JSON null is rejected at once with unexpectedNull, unlike a missing
                // key, which is reported after the loop.
                0 -> year = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
                1 -> month = this.intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("month", "month", reader)
                2 -> day = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
                3 -> hour = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour", "hour", reader)
                4 -> title = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("title", "title", reader)
                5 -> message = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown keys and their values, including nested objects, are discarded so
                    // that reading can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key that never appeared makes missingProperty throw, so a partial object never
        // reaches the constructor.
        return LocalNotification(
            year ?: throw Util.missingProperty("year", "year", reader),
            month ?: throw Util.missingProperty("month", "month", reader),
            day ?: throw Util.missingProperty("day", "day", reader),
            hour ?: throw Util.missingProperty("hour", "hour", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalNotification?) {
        // A null value cannot be written directly; the message points to nullSafe() for nullable
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("year")
        this.intAdapter.toJson(writer, value.year)
        writer.name("month")
        this.intAdapter.toJson(writer, value.month)
        writer.name("day")
        this.intAdapter.toJson(writer, value.day)
        writer.name("hour")
        this.intAdapter.toJson(writer, value.hour)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * A fixed 39-character label; the capacity matches the string's length.
     */
    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(LocalNotification)") }
    }
}

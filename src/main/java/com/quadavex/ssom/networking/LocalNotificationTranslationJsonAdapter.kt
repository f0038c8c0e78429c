/*
 * Converts LocalNotificationTranslation to and from a JSON object with the keys title and message,
 * using Moshi. fromJson matches each key against options by its index. It reads matched values
 * through the shared String adapter and skips every other key with its value. Both fields are
 * required and non-null, so a missing or null value throws rather than giving a partial object.
 * toJson writes both keys in a fixed order and rejects a null value.
 */
package com.quadavex.ssom.networking

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class LocalNotificationTranslationJsonAdapter(moshi: Moshi) : JsonAdapter<LocalNotificationTranslation>() {
    /**
     * Index 0 is title and index 1 is message, and the when branches in fromJson rely on this
     * order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "message")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString("GeneratedJsonAdapter(LocalNotificationTranslation)".length) {
        append("GeneratedJsonAdapter(LocalNotificationTranslation)")
    }

    override fun fromJson(reader: JsonReader): LocalNotificationTranslation {
        reader.beginObject()
        var title: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    continue
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    continue
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value, and a key never seen throws here: for example,
        // {"title":"Hi"} fails on message.
        return LocalNotificationTranslation(title ?: throw Util.missingProperty("title", "title",
            reader), message ?: throw Util.missingProperty("message", "message",
            reader))
    }

    override fun toJson(writer: JsonWriter, value_: LocalNotificationTranslation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}

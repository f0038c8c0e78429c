/*
 * Converts between JSON objects and LocalNotificationTranslation with Moshi, reading and writing
 * exactly two required string fields, title and message. One shared string adapter handles both
 * fields: fromJson matches keys through options, and toJson writes both names in a fixed order.
 */
package com.quadavex.ssom.networking.data.notifications

import com.quadavex.ssom.common.data.StringBuilders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class LocalNotificationTranslationJsonAdapter(moshi: Moshi) : JsonAdapter<LocalNotificationTranslation>() {
    /**
     * Index order matters here: selectName returns 0 for title and 1 for message, and the when
     * branches in fromJson depend on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = StringBuilders.newBuilderWith(50, "GeneratedJsonAdapter(LocalNotificationTranslation)")
    override fun fromJson(reader: JsonReader): LocalNotificationTranslation {
        var title: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for title throws at once instead of being stored. If the key
                // repeats, the last value read wins.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown keys, such as an extra "id", are skipped together with their values
                    // so the scan can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked only after the object is closed, so an absent key throws
        // missingProperty here.
        return LocalNotificationTranslation(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocalNotificationTranslation?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}

/*
 * Converts LocalNotificationV2 to and from a JSON object holding a timestamp number and a
 * translations object. fromJson matches each key against options by its index. It reads timestamp
 * through the primitive Long adapter and translations through a Map adapter, and it skips unknown
 * keys. Both properties are required, so a missing or null one throws. calendarTime is never read
 * or written, because the constructor derives it from timestamp.
 */
package com.quadavex.ssom.networking.data

import com.quadavex.ssom.networking.LocalNotificationTranslation
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class LocalNotificationV2JsonAdapter(moshi: Moshi) : JsonAdapter<LocalNotificationV2>() {
    /**
     * Index 0 is timestamp and index 1 is translations, which matches the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "translations")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")
    /**
     * Built from the parameterized type Map<String, LocalNotificationTranslation>, so each map
     * value is parsed as a translation object.
     */
    private val mapOfStringLocalNotificationTranslationAdapter: JsonAdapter<Map<String, LocalNotificationTranslation>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            LocalNotificationTranslation::class.java), emptySet(), "translations")

    override fun toString(): String = buildString("GeneratedJsonAdapter(LocalNotificationV2)".length) {
        append("GeneratedJsonAdapter(LocalNotificationV2)")
    }

    override fun fromJson(reader: JsonReader): LocalNotificationV2 {
        reader.beginObject()
        var timestamp: Long? = null
        var translations: Map<String, LocalNotificationTranslation>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "timestamp", reader)
                    continue
                }
                1 -> {
                    translations = mapOfStringLocalNotificationTranslationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
                    continue
                }
            }
        }
        reader.endObject()
        // Absence can only be known after the loop: for example, an object holding only
        // translations throws missingProperty for timestamp.
        return LocalNotificationV2(timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            translations ?: throw Util.missingProperty("translations", "translations", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LocalNotificationV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("translations")
        mapOfStringLocalNotificationTranslationAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }
}

/*
 * Reads and writes a LocalNotificationLocaleValue as a two-key JSON object through Moshi, using
 * one String adapter for both keys. fromJson skips unknown keys and rejects a null for either key
 * at once. It rejects a missing key after the object closes. toJson writes locale and then value.
 */
package com.quadavex.ssom.networking.data.notifications

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util


class LocalNotificationLocaleValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalNotificationLocaleValue>() {
    /**
     * Index 0 is locale and index 1 is value, matching the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locale", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "locale")

    override fun toString(): String {
        // 50 is the exact length of the resulting string: 21 + 28 + 1 characters.
        return buildString(50) {
            append("GeneratedJsonAdapter(")
                .append("LocalNotificationLocaleValue")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LocalNotificationLocaleValue {
        reader.beginObject()
        var locale: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped with their values, so only locale and value are
                    // kept.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> locale = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locale", "locale", reader)
                // The first argument, value__, is reported as the property name, and the second,
                // value, as the JSON key.
                1 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // A null here means the key never appeared; an explicit JSON null was already rejected
        // inside the loop.
        if (locale == null) {
            throw Util.missingProperty("locale", "locale", reader)
        }
        if (value == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return LocalNotificationLocaleValue(locale, value)
    }

    override fun toJson(writer: JsonWriter, value_: LocalNotificationLocaleValue?) {
        // Null cannot be written directly; a caller wraps the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

/*
 * Reads and writes LauncherConfigResponse through Moshi, using a String adapter and a Map<String,
 * VersionData> adapter resolved from the Moshi instance at construction. fromJson walks the object
 * once, skips unknown keys, and requires version, while regions may be absent or null. toJson
 * always emits both keys in the same order.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LauncherConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LauncherConfigResponse>() {
    private val options: JsonReader.Options
    private val nullableMapOfStringVersionDataAdapter: JsonAdapter<Map<String, VersionData>>
    private val stringAdapter: JsonAdapter<String>

    init {
        this.options = JsonReader.Options.of("version", "regions")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "version")
        // Types.newParameterizedType builds the generic Map<String, VersionData> type, so Moshi
        // supplies a map adapter with string keys whose values go through VersionData's adapter.
        this.nullableMapOfStringVersionDataAdapter = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, VersionData::class.java), emptySet(), "regions")
    }

    override fun toString(): String {
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(")
        sb.append("LauncherConfigResponse")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): LauncherConfigResponse {
        reader.beginObject()
        var version: String? = null
        var regions: Map<String, VersionData>? = null
        while (reader.hasNext()) {
            // selectName indexes into options: 0 is version, 1 is regions, and -1 is any other
            // key. A repeated key overwrites the earlier value.
            val selectName = reader.selectName(this.options)
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        // An explicit JSON null and an absent key both leave regions null.
                        regions = this.nullableMapOfStringVersionDataAdapter.fromJson(reader)
                    }
                } else {
                    // A JSON null for version throws unexpectedNull immediately, while a missing
                    // version reaches missingProperty only after endObject.
                    version = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        if (version != null) {
            return LauncherConfigResponse(version, regions)
        }
        throw Util.missingProperty("version", "version", reader)
    }

    /**
     * Null input throws instead of writing JSON null; wrap the adapter with nullSafe() to use it
     * with nullable references.
     */
    override fun toJson(writer: JsonWriter, value_: LauncherConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        this.stringAdapter.toJson(writer, value_.version)
        writer.name("regions")
        // If regions is null, the pair is written as null or dropped, depending on the writer's
        // serializeNulls setting.
        this.nullableMapOfStringVersionDataAdapter.toJson(writer, value_.regions)
        writer.endObject()
    }
}

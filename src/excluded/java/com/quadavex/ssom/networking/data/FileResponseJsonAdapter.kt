/*
 * Converts FileResponse objects to and from JSON with Moshi. fromJson reads the object's keys
 * once, maps each one to an index in the options table and hands the value to one of three shared
 * adapters. The keys action, path, destination and uncompress are required and must not be null.
 * The four checksum and size keys are optional and may be null. toJson writes all eight keys in a
 * fixed order.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileResponse>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order; for example "path" gives 1 and "compressed_size" gives 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "path", "destination",
        "uncompress", "uncompressed_crc32", "uncompressed_size", "compressed_crc32",
        "compressed_size")

    /**
     * One adapter is shared by action, path and destination.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "action")

    /**
     * javaPrimitiveType asks for the primitive boolean type, which the required uncompress field
     * uses.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "uncompress")

    /**
     * javaObjectType asks for the boxed Long so that JSON null can be read; the adapter is shared
     * by all four numeric fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "uncompressed_crc32")

    override fun toString(): String = "GeneratedJsonAdapter(FileResponse)"

    override fun fromJson(reader: JsonReader): FileResponse? {
        // Every local starts as null, so after the loop null means the key never appeared; if a
        // key repeats, the later value overwrites the earlier one.
        var action: String? = null
        var path: String? = null
        var destination: String? = null
        var uncompress: Boolean? = null
        var uncompressedCrc32: Long? = null
        var uncompressedSize: Long? = null
        var compressedCrc32: Long? = null
        var compressedSize: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for names not in options; skipping both the name and
                    // the value keeps the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) {
                        // An explicit JSON null for a required field fails here, which is separate
                        // from a missing key, caught after the loop.
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }
                1 -> {
                    path = stringAdapter.fromJson(reader)
                    if (path == null) {
                        throw Util.unexpectedNull("path", "path", reader)
                    }
                }
                2 -> {
                    destination = stringAdapter.fromJson(reader)
                    if (destination == null) {
                        throw Util.unexpectedNull("destination", "destination", reader)
                    }
                }
                3 -> {
                    uncompress = booleanAdapter.fromJson(reader)
                    if (uncompress == null) {
                        throw Util.unexpectedNull("uncompress", "uncompress", reader)
                    }
                }
                4 -> {
                    // A null value is accepted, so a null value and an absent key both leave the
                    // field null.
                    uncompressedCrc32 = nullableLongAdapter.fromJson(reader)
                }
                5 -> {
                    uncompressedSize = nullableLongAdapter.fromJson(reader)
                }
                6 -> {
                    compressedCrc32 = nullableLongAdapter.fromJson(reader)
                }
                7 -> {
                    compressedSize = nullableLongAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so if several are missing, action is
        // reported first.
        return FileResponse(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            destination = destination ?: throw Util.missingProperty("destination", "destination",
                    reader),
            uncompress = uncompress ?: throw Util.missingProperty("uncompress", "uncompress",
                    reader),
            uncompressed_crc32 = uncompressedCrc32,
            uncompressed_size = uncompressedSize,
            compressed_crc32 = compressedCrc32,
            compressed_size = compressedSize
        )
    }

    override fun toJson(writer: JsonWriter, value: FileResponse?) {
        // Only non-null values can be written; the message points to nullSafe() for nullable ones.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("destination")
        stringAdapter.toJson(writer, value.destination)
        writer.name("uncompress")
        booleanAdapter.toJson(writer, value.uncompress)
        writer.name("uncompressed_crc32")
        nullableLongAdapter.toJson(writer, value.uncompressed_crc32)
        writer.name("uncompressed_size")
        nullableLongAdapter.toJson(writer, value.uncompressed_size)
        writer.name("compressed_crc32")
        nullableLongAdapter.toJson(writer, value.compressed_crc32)
        writer.name("compressed_size")
        nullableLongAdapter.toJson(writer, value.compressed_size)
        writer.endObject()
    }
}

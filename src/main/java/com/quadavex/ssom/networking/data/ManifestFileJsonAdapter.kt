/*
 * Converts ManifestFile values to and from JSON objects through Moshi. Reading fills nullable
 * locals in whatever order names arrive. It then requires action, path, destination and
 * uncompress, while the four checksum and size fields may stay null. Writing always emits all
 * eight names, so an absent checksum or size is written as an explicit JSON null rather than left
 * out. Three adapters, for strings, booleans and nullable longs, come from the Moshi instance once
 * at construction.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ManifestFileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManifestFile>() {
    /**
     * selectName returns each name's position here, 0 for action through 7 for compressed_size,
     * and fromJson branches on those indexes, so the two lists must stay in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("action",
                "path", "destination", "uncompress", "uncompressed_crc32", "uncompressed_size",
                "compressed_crc32", "compressed_size")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
                "action")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java,
                emptySet(), "uncompress")

    /**
     * Long::class.javaObjectType requests the boxed java.lang.Long, whose Moshi adapter returns
     * null for a JSON null instead of throwing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(),
                "uncompressed_crc32")

    /**
     * A capacity of 34 matches GeneratedJsonAdapter(ManifestFile): 21 + 12 + 1 characters.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ManifestFile").append(')')
    }

    public override fun fromJson(reader: JsonReader): ManifestFile {
        var uncompressedCrc32: Long? = null
        var uncompressedSize: Long? = null
        var compressedCrc32: Long? = null
        var compressedSize: Long? = null
        var action: String? = null
        var path: String? = null
        var destination: String? = null
        var uncompress: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
 	                reader
                )
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                2 -> destination = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination", "destination",
 	                reader
                )
                // A JSON null for any of the four required fields throws unexpectedNull at once; a
                // missing key is reported only after the loop.
                3 -> uncompress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uncompress", "uncompress",
 	                reader
                )
                // There is no null check here: a JSON null and a missing key both leave the local
                // null, and a repeated key keeps the last value read.
                4 -> uncompressedCrc32 = nullableLongAdapter.fromJson(reader)
                5 -> uncompressedSize = nullableLongAdapter.fromJson(reader)
                6 -> compressedCrc32 = nullableLongAdapter.fromJson(reader)
                7 -> compressedSize = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only the four required fields fall back to missingProperty, checked in the order
        // written; for example, an object with only action and path fails on destination.
        return ManifestFile(
                action = action ?: throw Util.missingProperty("action", "action", reader),
                path = path ?: throw Util.missingProperty("path", "path", reader),
                destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
                uncompress = uncompress ?: throw Util.missingProperty("uncompress", "uncompress", reader),
                uncompressed_crc32 = uncompressedCrc32,
                uncompressed_size = uncompressedSize,
                compressed_crc32 = compressedCrc32,
                compressed_size = compressedSize
        )
    }

    /**
     * Passing a null ManifestFile directly throws; callers that need to write nulls wrap this
     * adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: ManifestFile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("destination")
        stringAdapter.toJson(writer, value_.destination)
        writer.name("uncompress")
        booleanAdapter.toJson(writer, value_.uncompress)
        writer.name("uncompressed_crc32")
        nullableLongAdapter.toJson(writer, value_.uncompressed_crc32)
        writer.name("uncompressed_size")
        nullableLongAdapter.toJson(writer, value_.uncompressed_size)
        writer.name("compressed_crc32")
        nullableLongAdapter.toJson(writer, value_.compressed_crc32)
        writer.name("compressed_size")
        nullableLongAdapter.toJson(writer, value_.compressed_size)
        writer.endObject()
    }
}

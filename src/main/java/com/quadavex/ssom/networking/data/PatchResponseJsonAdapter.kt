/*
 * Converts between JSON objects and PatchResponse for Moshi, using one delegate adapter per field
 * taken from the Moshi instance at construction. fromJson matches each key against options. It
 * requires version to be present and non-null, and leaves files null when that key is absent or
 * null. toJson always writes both keys.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.internal.Util
import com.quadavex.ssom.common.data.StringBuilders
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class PatchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PatchResponse>() {

    /**
     * selectName yields 0 for version, 1 for files and -1 for any other name. The branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version",
        "files",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "version"
    )

    private val nullableListOfManifestFileAdapter: JsonAdapter<List<ManifestFile>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ManifestFile::class.java,
        ),
        emptySet(),
        "files"
    )

    override fun toString() = StringBuilders.newBuilderWith(35, "GeneratedJsonAdapter(PatchResponse)")

    override fun fromJson(reader: JsonReader): PatchResponse? {
        reader.beginObject()
        var version: String? = null
        var files: List<ManifestFile>? = null
        while (reader.hasNext()) {
            val selected = reader.selectName(options)
            if (selected != -1) {
                if (selected != 0) {
                    if (selected != 1) {
                        continue
                    }
                    // Unlike version, a JSON null here is accepted and stored as null.
                    files = nullableListOfManifestFileAdapter.fromJson(reader)
                } else {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
            } else {
                // Unknown keys are skipped together with their values.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // For example, {"files":[]} with no version throws a missing-property error, while
        // {"version":"x"} yields files set to null.
        return if (version != null) {
            PatchResponse(version, files)
        } else {
            throw Util.missingProperty("version", "version", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PatchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("version")
            stringAdapter.toJson(writer, value_.version)
            writer.name("files")
            // A null files list is passed to the list adapter as is, so how null is written
            // depends on that adapter.
            nullableListOfManifestFileAdapter.toJson(writer, value_.files)
            writer.endObject()
        }
    }
}

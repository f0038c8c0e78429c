/*
 * Converts ContentManifest to and from a JSON object with the keys "version" and "manifest", and
 * hands each value to the adapter Moshi supplies for its type. Reading matches names against a
 * prebuilt options table, skips unknown keys, and rejects a null or missing value for either
 * field. Writing emits both keys in that order and throws on a null ContentManifest, which must go
 * through nullSafe() instead.
 */
package com.quadavex.ssom.gamedata.patcherng.manifest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.quadavex.ssom.networking.data.ManifestResponse

class ContentManifestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentManifest>() {
    /**
     * The indices here are what selectName returns below: 0 for "version", 1 for "manifest", and
     * -1 for any other name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("version", "manifest")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "version")

    private val manifestResponseAdapter: JsonAdapter<ManifestResponse> =
            moshi.adapter(ManifestResponse::class.java, emptySet(), "manifest")

    override fun toString(): String = "GeneratedJsonAdapter(ContentManifest)"

    override fun fromJson(reader: JsonReader): ContentManifest {
        var version: String? = null
        var manifest: ManifestResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one read wins.
            when (reader.selectName(options)) {
                0 ->
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version",
                        "version", reader)
                1 ->
                    manifest = manifestResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("manifest", "manifest", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: {"version":"2"} reaches this point with manifest still null
        // and throws a missing-property error that names "manifest".
        return ContentManifest(
                version = version ?: throw Util.missingProperty("version", "version", reader),
                manifest = manifest ?: throw Util.missingProperty("manifest", "manifest", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentManifest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("manifest")
        manifestResponseAdapter.toJson(writer, value_.manifest)
        writer.endObject()
    }
}

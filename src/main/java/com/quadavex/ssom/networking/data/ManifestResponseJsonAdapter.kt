/*
 * Converts ManifestResponse to and from JSON with Moshi, handing each field to a child adapter
 * taken once from the Moshi instance. fromJson walks the object key by key, keeps each value in a
 * local, and then builds the object. toJson writes the five keys in the order the class declares
 * them.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class ManifestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ManifestResponse>() {

  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson match on it, so a reordering must be mirrored there.
   */
  private val options = JsonReader.Options.of("version", "platform", "files", "patches",
      "initialFiles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  private val nullableListOfManifestFileAdapter: JsonAdapter<List<ManifestFile>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ManifestFile::class.java), emptySet(), "files")

  private val nullableListOfPatchResponseAdapter: JsonAdapter<List<PatchResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PatchResponse::class.java), emptySet(), "patches")

  private val nullableInitialManifestFileAdapter: JsonAdapter<InitialManifestFile?> = moshi.adapter(InitialManifestFile::class.java, emptySet(), "initialFiles")

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ManifestResponse)") }

  override fun fromJson(reader: JsonReader): ManifestResponse? {
    var version: String? = null
    var platform: String? = null
    var files: List<ManifestFile>? = null
    var patches: List<PatchResponse>? = null
    var initialFiles: InitialManifestFile? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its value, so extra fields from the server do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // version and platform are required: an explicit JSON null throws here, while an absent
          // key throws later through missingProperty.
          version = stringAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version",
                reader)
          }
        }
        1 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw Util.unexpectedNull("platform", "platform", reader)
          }
        }
        2 -> {
          // files, patches and initialFiles accept null or absence, and either way they stay null
          // in the result.
          files = nullableListOfManifestFileAdapter.fromJson(reader)
        }
        3 -> {
          patches = nullableListOfPatchResponseAdapter.fromJson(reader)
        }
        4 -> {
          initialFiles = nullableInitialManifestFileAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, because each branch reassigns its local.
    return ManifestResponse(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        files = files,
        patches = patches,
        initialFiles = initialFiles
    )
  }

  override fun toJson(writer: JsonWriter, value_: ManifestResponse?) {
    // A null value is rejected outright; nullSafe() wrapping is the way to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("files")
    nullableListOfManifestFileAdapter.toJson(writer, value_.files)
    writer.name("patches")
    nullableListOfPatchResponseAdapter.toJson(writer, value_.patches)
    writer.name("initialFiles")
    nullableInitialManifestFileAdapter.toJson(writer, value_.initialFiles)
    writer.endObject()
  }
}

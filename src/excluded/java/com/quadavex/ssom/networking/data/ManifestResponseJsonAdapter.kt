package com.quadavex.ssom.networking.data

import app.json.adapters.c_2
import zj.b0_2
import zj.f0_2
import zj.j0_2
import zj.r_2
import zj.w_2

class ManifestResponseJsonAdapter(moshi: f0_2) : r_2<ManifestResponse>() {

  /**
   * Branch numbers 0 to 4 below must follow the order of these names.
   */
  private val options = w_2.a_2.a("version", "platform", "files", "patches",
      "initialFiles")

  private val stringAdapter: r_2<String> = moshi.b(String::class.java, emptySet(),
      "version")

  private val nullableListOfManifestFileAdapter: r_2<List<ManifestFile>?> = moshi.b(j0_2.d(List::class.java, ManifestFile::class.java), emptySet(), "files")

  private val nullableListOfPatchResponseAdapter: r_2<List<PatchResponse>?> = moshi.b(j0_2.d(List::class.java, PatchResponse::class.java), emptySet(), "patches")

  private val nullableInitialManifestFileAdapter: r_2<InitialManifestFile?> = moshi.b(InitialManifestFile::class.java, emptySet(), "initialFiles")

  /**
   * 38 is the length of the text appended.
   */
  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ManifestResponse)") }

  override fun fromJson(reader: w_2): ManifestResponse? {
    var version: String? = null
    var platform: String? = null
    var files: List<ManifestFile>? = null
    var patches: List<PatchResponse>? = null
    var initialFiles: InitialManifestFile? = null
    reader.U0()
    while (reader.hasNext()) {
      when (reader.v(options)) {
        -1 -> {
          reader.z()
          reader.I()
        }
        0 -> {
          version = stringAdapter.fromJson(reader)
          // A null read here throws at once; a key never seen is caught at construction below.
          if (version == null) {
            throw c_2.m("version", "version",
                reader)
          }
        }
        1 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw c_2.m("platform", "platform", reader)
          }
        }
        // No null check: files, patches and initialFiles stay null when absent or null.
        2 -> {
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
    reader.y0()
    return ManifestResponse(
        version = version ?: throw c_2.g("version", "version", reader),
        platform = platform ?: throw c_2.g("platform", "platform", reader),
        files = files,
        patches = patches,
        initialFiles = initialFiles
    )
  }

  override fun toJson(writer: b0_2, value_: ManifestResponse?) {
    // A null value is refused rather than written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.t("version")
    stringAdapter.toJson(writer, value_.version)
    writer.t("platform")
    stringAdapter.toJson(writer, value_.platform)
    // All five keys are written every time, even when the nullable fields are null.
    writer.t("files")
    nullableListOfManifestFileAdapter.toJson(writer, value_.files)
    writer.t("patches")
    nullableListOfPatchResponseAdapter.toJson(writer, value_.patches)
    writer.t("initialFiles")
    nullableInitialManifestFileAdapter.toJson(writer, value_.initialFiles)
    writer.l()
  }
}

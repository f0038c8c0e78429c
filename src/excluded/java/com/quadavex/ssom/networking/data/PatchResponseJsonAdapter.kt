package com.quadavex.ssom.networking.data

import app.json.adapters.c_2
import bp.a0_2
import com.quadavex.ssom.common.data.StringBuilders
import zj.b0_2
import zj.f0_2
import zj.j0_2
import zj.r_2
import zj.w_2

/**
 * Handles PatchResponse: version is required, while files may be absent or null.
 */
class PatchResponseJsonAdapter(
    moshi: f0_2,
) : r_2<PatchResponse>() {

    private val options: w_2.a_2 = w_2.a_2.a(
        "version",
        "files",
    )

    private val stringAdapter: r_2<String> = moshi.b(
        String::class.java,
        a0_2.n,
        "version"
    )

    private val nullableListOfManifestFileAdapter: r_2<List<ManifestFile>> = moshi.b(
        j0_2.d(
            List::class.java,
            ManifestFile::class.java,
        ),
        a0_2.n,
        "files"
    )

    override fun toString() = StringBuilders.newBuilderWith(35, "GeneratedJsonAdapter(PatchResponse)")

    override fun fromJson(reader: w_2): PatchResponse? {
        reader.U0()
        var version: String? = null
        var files: List<ManifestFile>? = null
        while (reader.hasNext()) {
            val selected = reader.v(options)
            if (selected != -1) {
                if (selected != 0) {
                    if (selected != 1) {
                        continue
                    }
                    // files has no null check, so an explicit null or a missing key both leave it
                    // null.
                    files = nullableListOfManifestFileAdapter.fromJson(reader)
                } else {
                    version = stringAdapter.fromJson(reader)
                    // An explicit null for version fails immediately, naming the field.
                    if (version == null) {
                        throw c_2.m("version", "version", reader)
                    }
                }
            } else {
                reader.z()
                reader.I()
            }
        }
        reader.y0()
        // If version never appeared, the object is rejected after reading ends.
        return if (version != null) {
            PatchResponse(version, files)
        } else {
            throw c_2.g("version", "version", reader)
        }
    }

    override fun toJson(writer: b0_2, value_: PatchResponse?) {
        if (value_ == null) {
            // Null values are rejected, so nullable use needs nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.t("version")
            stringAdapter.toJson(writer, value_.version)
            writer.t("files")
            // files is always written, even when it is null.
            nullableListOfManifestFileAdapter.toJson(writer, value_.files)
            writer.l()
        }
    }
}

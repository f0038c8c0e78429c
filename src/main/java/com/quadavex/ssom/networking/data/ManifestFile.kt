/*
 * Describes one file entry in a manifest, read and written as JSON by Moshi; checksums and sizes
 * may be absent.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManifestFile(
    override val action: String,
    override val path: String,
    override val destination: String,
    override val uncompress: Boolean,
    override val uncompressed_crc32: Long?,
    override val uncompressed_size: Long?,
    override val compressed_crc32: Long?,
    override val compressed_size: Long?
) : FileResponse {
    /**
     * True for the action "patch" in any letter case, such as "PATCH"; any other action gives
     * false.
     */
    override val isPatch: Boolean
        get() = action.equals("patch", ignoreCase = true)
}

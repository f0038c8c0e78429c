/*
 * Describes one initial manifest entry: action, source path, destination, whether to uncompress,
 * and optional CRC32 and size values; isInitialFile defaults to true and isPatch is always false.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitialManifestFile(
    override val action: String,
    override val path: String,
    override val destination: String,
    override val uncompress: Boolean,
    override val uncompressed_crc32: Long?,
    override val uncompressed_size: Long?,
    override val compressed_crc32: Long?,
    override val compressed_size: Long?,
    override val isInitialFile: Boolean = true
) : FileResponse {
    override val isPatch: Boolean
        get() = false
}

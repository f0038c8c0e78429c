package com.quadavex.ssom.networking.data

/**
 * Could be a file or a patch for a file.
 */
interface FileResponse {
    /**
     * The action to perform for this file.
     */
    val action: String

    /**
     * The destination to write the file to on the user's device.
     */
    val destination: String

    /**
     * The path to the file.
     */
    val path: String

    /**
     * Compressed size.
     */
    val compressed_size: Long?

    /**
     * Uncompressed size.
     */
    val uncompressed_size: Long?

    /**
     * Uncompressed CRC32.
     */
    val uncompressed_crc32: Long?

    /**
     * Compressed CRC32.
     */
    val compressed_crc32: Long?

    /**
     * If this file is a patch or not.
     */
    val isPatch: Boolean

    /**
     * If this file should be uncompressed.
     */
    val uncompress: Boolean

    /**
     * Defaults to false, and implementers may override it. The size and CRC32 fields are nullable,
     * so callers must handle any of them being absent.
     */
    val isInitialFile: Boolean get() = false
}

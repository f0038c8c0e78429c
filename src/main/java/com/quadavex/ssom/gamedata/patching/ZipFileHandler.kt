package com.quadavex.ssom.gamedata.patching

import java.io.File

/**
 * Interface for handling zip files.
 */
interface ZipFileHandler {

    /**
     * Extracts the first entry of the zip file to [destination].
     * Returns true if successful and throws otherwise.
     */
    suspend fun extractZipFile(zipFile: File, destination: File, deleteOriginalAfter: Boolean = true): Boolean
}

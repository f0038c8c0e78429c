/*
 * Declares a suspending unzip of an archive into a destination.
 */
package patcher

import java.io.File

interface ZipFileHandler {
    suspend fun extractZipFile(zipFile: File, destinationPath: File): Boolean
}

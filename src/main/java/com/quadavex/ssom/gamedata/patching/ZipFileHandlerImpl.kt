/*
 * Unzips one file on the IO dispatcher. It opens the archive, moves to its first entry and makes
 * sure the destination's parent directory exists. It then copies that entry's bytes into
 * destination in 8 KB chunks and deletes the zip when deleteOriginalAfter is set. Failures come
 * out as exceptions, never as a false result.
 */
package com.quadavex.ssom.gamedata.patching

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZipFileHandlerImpl : ZipFileHandler {

    override suspend fun extractZipFile(zipFile: File, destination: File, deleteOriginalAfter: Boolean) : Boolean {


        return withContext(Dispatchers.IO) {

            ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zipInputStream ->
                var bytesRead: Int
                val buffer = ByteArray(8192)
                // Only the first entry is read: read returns -1 at the end of the current entry,
                // so any later entries are ignored.
                zipInputStream.nextEntry

                // Ensure the parent directory exists
                destination.parentFile?.let { parentDir ->
                    if (!parentDir.isDirectory) {
                        if (!parentDir.mkdirs()) {
                            throw FileNotFoundException("Failed to ensure directory: ${parentDir.absolutePath}")
                        }
                    }
                }

                // Extract the contents of the file to the given destination
                FileOutputStream(destination).use { fileOutputStream ->
                    while (zipInputStream.read(buffer).also { bytesRead = it } != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead)
                    }
                }

                // Delete the original zip file
                if (deleteOriginalAfter) zipFile.delete()

                // Extraction successful
                true
            }
        }
    }
}

/*
 * Unpacks a zip archive on the IO dispatcher, reading entries one after another from a buffered
 * ZipInputStream and writing each under the destination. Each entry's canonical path is checked
 * against the extraction root before anything is written, and parent directories are created as
 * needed. Any IOException raised along the way is wrapped in UnzipException together with the
 * archive's file name.
 */
package patcher

import app.util.LogCategory
import app.util.logDebug
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import patch.UnzipException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class ZipFileHandlerImpl : ZipFileHandler {
    
    override suspend fun extractZipFile(
        zipFile: File,
        destinationPath: File
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            // The buffered stream is closed through ZipInputStream.use, which closes the stream it
            // wraps.
            SentryFileInputStream(zipFile).buffered().let { bufferedInputStream ->
                ZipInputStream(bufferedInputStream).use { zipInputStream ->
                    var entry: ZipEntry?
                    
                    while (zipInputStream.nextEntry.also { entry = it } != null) {
                        // An entry whose name equals the destination's own name is placed in the
                        // destination's parent. For example, destination data/a.bin with entry
                        // a.bin writes data/a.bin, not data/a.bin/a.bin.
                        val entryFile = if (destinationPath.name == entry!!.name) {
                            File(destinationPath.parentFile, entry!!.name) // Use the container path
                        } else {
                            File(destinationPath, entry!!.name)
                        }

                        // Reject entries that would resolve outside the extraction directory
                        val rootDir = if (destinationPath.name == entry!!.name) destinationPath.parentFile else destinationPath
                        if (rootDir != null) {
                            val entryPath = entryFile.canonicalPath
                            val rootPath = rootDir.canonicalPath
                            // Canonical paths resolve .. segments and symlinks. Appending the
                            // separator stops a sibling such as /out2 from passing as inside /out.
                            if (entryPath != rootPath && !entryPath.startsWith(rootPath + File.separator)) {
                                throw IOException("Zip entry outside target directory: ${entry!!.name}")
                            }
                        }
                        
                        // Ensure parent directories exist
                        entryFile.parentFile?.let { parentDir ->
                            if (!parentDir.exists() && !parentDir.mkdirs()) {
                                // FileNotFoundException is an IOException, so this failure is also
                                // rethrown as UnzipException below.
                                throw FileNotFoundException("Failed to ensure directory: ${parentDir.absolutePath}")
                            }
                        }
                        
                        // copyTo stops at the end of the current entry, because ZipInputStream
                        // reports end of stream at each entry boundary.
                        if (!entry!!.isDirectory) {
                            // Extract files
                            SentryFileOutputStream(entryFile).use { fos ->
                                zipInputStream.copyTo(fos, 8192)
                            }
                            logDebug(LogCategory.PATCHING, "Unzipped file: ${entryFile.absolutePath}, size: ${entryFile.length()} bytes")
                        } else {
                            // Create directories
                            entryFile.mkdirs()
                            logDebug(LogCategory.PATCHING, "Created directory: ${entryFile.absolutePath}")
                        }
                        zipInputStream.closeEntry()
                    }
                }
            }
            
            return@withContext true
        } catch (e: IOException) {
            throw UnzipException(zipFile.name, e)
        }
    }
}

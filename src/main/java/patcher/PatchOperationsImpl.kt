/*
 * Carries out the file-system steps of patching. It deletes and lists files, unzips through the
 * injected ZipFileHandler, moves unpacked files into place, checks CRCs through GameFilesVerifier,
 * removes directory trees and applies binary diffs with HPatch. Every method builds File objects
 * from its string arguments, logs under the PATCHING category and keeps no state between calls.
 * Most failures come back as false or a PatchResult2 value, but installFile throws when it cannot
 * replace or create its destination.
 */
package patcher

import com.quadavex.ssom.gamedata.GameFilesVerifier
import app.patch.PatchResult2
import app.util.LogCategory
import app.util.logDebug
import app.util.logError
import app.util.logWarningCategory
import com.github.zenrono.HPatch
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import timber.log.Timber
import java.io.File

class PatchOperationsImpl(
    private val gameFilesVerifier: GameFilesVerifier,
    private  val patcherNgPaths: PatcherPaths,
    private  val zipFileHandler: ZipFileHandler
) : PatchOperations {

    /**
     * Removes one file or empty directory. It returns false both when the path is missing and when
     * File.delete fails, so callers cannot tell these cases apart.
     */
    override fun deleteFile(patchDataDirPath: String): Boolean {
        val dirToDelete = File(patchDataDirPath)
        
        return if (dirToDelete.exists()) {
            logDebug(LogCategory.PATCHING, "Deleting installed file: ${dirToDelete.path}")
            dirToDelete.delete()
        } else {
            logDebug(LogCategory.PATCHING, "File to delete does not exist: ${dirToDelete.path}")
            false
        }
    }

    override fun listFiles(gameContentPath: String): List<File> {
        val directory = File(gameContentPath)
        return if (directory.exists()) {
            logDebug(LogCategory.PATCHING, "Listing files in directory: ${directory.path}")
            // listFiles returns null for a non-directory or unreadable path, which becomes an
            // empty list here. Only direct children are returned, not the contents of subfolders.
            directory.listFiles()?.toList() ?: emptyList()
        } else {
            Timber.logWarningCategory(LogCategory.PATCHING, "Directory to list files from does not exist: ${directory.path}")
            emptyList()
        }
    }

    override suspend fun decompressFile(decompressedPath: String, unpatchedDataFilePath: String): Boolean {
        val zipFile = File(decompressedPath)
        val destFile = File(unpatchedDataFilePath)
        
        // The archive's existence is checked before delegating, so a missing zip yields false
        // without reaching the handler. Exceptions thrown by the handler pass through to the
        // caller.
        if (!zipFile.exists()) {
            Timber.logWarningCategory(LogCategory.PATCHING, "File to decompress does not exist: ${zipFile.path}")
            return false
        }

        logDebug(LogCategory.PATCHING, "Decompressing file ${zipFile.path} to ${destFile.path}")
        return zipFileHandler.extractZipFile(zipFile, destFile)
    }

    /**
     * Reads from decompressedPath and writes to sourcePath. It copies and then deletes the source
     * rather than renaming it. For a directory source, only an empty directory is created at the
     * destination and nothing is copied into it.
     */
    override fun installFile(decompressedPath: String, sourcePath: String): Boolean {
        val sourceFile = File(decompressedPath)
        val destinationFile = File(sourcePath)
        
        if (!sourceFile.exists()) {
            logDebug(LogCategory.PATCHING, "ACTION INSTALL - File to install does not exist: ${sourceFile.path}")
            return false
        }

        logDebug(LogCategory.PATCHING, "ACTION INSTALL - Installing file ${sourceFile.path} to ${destinationFile.path}")
        
        if (!sourceFile.exists()) {
            throw NoSuchFileException(sourceFile, null, "The source file doesn't exist.")
        }

        // An existing destination is removed first, and the method throws if that fails. Deleting
        // a non-empty directory fails, so a populated directory at the destination also ends here.
        if (destinationFile.exists()) {
            val successfullyDeleted = destinationFile.delete()
            if (!successfullyDeleted)
                throw FileAlreadyExistsException(sourceFile, destinationFile, "Tried to overwrite the destination, but failed to delete it.")
        }

        // use closes both streams even when copyTo throws partway through the copy.
        if (!sourceFile.isDirectory) {
            // create the destination folder if it doesn't exist
            destinationFile.parentFile?.mkdirs()
            SentryFileInputStream(sourceFile).use { inputStream ->
                SentryFileOutputStream(destinationFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        } else {
            // mkdirs returns false for an existing directory, but the destination was just removed
            // above, so false here means creation failed.
            if (!destinationFile.mkdirs()) {
                throw FileSystemException(sourceFile, destinationFile, "Failed to create target directory.")
            }
        }

        // The source is deleted only after the copy or mkdirs has finished. true is returned
        // whether or not this delete succeeds.
        sourceFile.delete()
        return true
    }

    override suspend fun verifyCrc(filePath: String, crc: Long?): Boolean {
        val downloadedFile = File(filePath)
        
        // A null crc skips verification and returns false, so a file without a checksum looks the
        // same to callers as one that failed the check.
        return if (crc != null) {
            logDebug(LogCategory.PATCHING, "Verifying downloaded file ${downloadedFile.path} with crc $crc")
            gameFilesVerifier.verifyFile(downloadedFile, crc)
        } else {
            logDebug(LogCategory.PATCHING, "Skipping CRC check for downloaded file ${downloadedFile.path}")
            false
        }
    }

    override fun deleteDirectory(path: String): Boolean {
        val dirToDelete = File(path)
        
        return if (dirToDelete.exists()) {
            logDebug(LogCategory.PATCHING, "Deleting files from directory: ${dirToDelete.path}")
            var deleteSuccess = true
            // walkBottomUp visits children before their parents, so each directory is already
            // empty when its own delete runs, and the root is removed last. A failed delete counts
            // only if the entry still exists afterwards.
            dirToDelete.walkBottomUp().forEach {
                if (!it.delete() && it.exists()) {
                    deleteSuccess = false
                }
            }
            deleteSuccess
        } else {
            // A missing directory is logged as an error and returns false, whereas deleteFile logs
            // the same case only at debug level.
            logError(LogCategory.PATCHING, null, "Directory to delete does not exist: ${dirToDelete.path}")
            false
        }
    }

    override fun applyPatch(patchFilePath: String, targetFilePath: String): Boolean {
        val sourceFile = File(patchFilePath)
        val targetFile = File(targetFilePath)
        // HPatch writes into a sibling named after the target plus .patched. The original stays
        // untouched until the patch has returned success.
        val patchedFile = File("$targetFilePath.patched")
        
        logDebug(LogCategory.PATCHING, "Patching file $targetFilePath with $patchFilePath to ${patchedFile.path}")
        
        // Arguments are passed as original file, patch file, then output file. The returned
        // integer picks the branch below, and 0 means success.
        val result = HPatch.patch(targetFilePath, patchFilePath, patchedFile.path, -1L)
        
        return when (result) {
            0 -> {
                logDebug(LogCategory.PATCHING, "Patching successful - Result $result")
                // The patch file and the original are deleted before the .patched output is
                // renamed onto the original path, so the target path ends up holding the new
                // content.
                sourceFile.delete()
                targetFile.delete()
                patchedFile.renameTo(targetFile)
                true
            }
            in 1..7 -> {
                Timber.logWarningCategory(LogCategory.PATCHING, "Patching failed - Result $result")
                false
            }
            else -> {
                Timber.logWarningCategory(LogCategory.PATCHING, "Patching failed - Unknown result $result")
                false
            }
        }

    }

    override fun applyPatchResult(patchFilePath: String, targetFilePath: String): PatchResult2 {
        val sourceFile = File(patchFilePath)
        val targetFile = File(targetFilePath)
        val patchedFile = File("$targetFilePath.patched")
        
        logDebug(LogCategory.PATCHING, "Patching file $targetFilePath with $patchFilePath to ${patchedFile.path}")
        
        val result = HPatch.patch(targetFilePath, patchFilePath, patchedFile.path, -1L)
        // Runs the same patch step as applyPatch but maps the code so callers can tell read, seek,
        // write and open failures apart. Codes of 7 and above, and negative codes, become
        // PatchResultUnknown.
        val patchResult = when (result) {
            0 -> PatchResult2.PatchResultOK
            1 -> PatchResult2.PatchResultRead
            2 -> PatchResult2.PatchResultSeek
            3 -> PatchResult2.PatchResultWrite
            4 -> PatchResult2.PatchResultOpenOriginalFile
            5 -> PatchResult2.PatchResultOpenPatchFile
            6 -> PatchResult2.PatchResultOpenDestinationFile
            else -> PatchResult2.PatchResultUnknown
        }
        
        // Only PatchResultOK triggers the delete-and-rename swap. Every other result leaves all
        // three files untouched and is returned unchanged.
        return when (patchResult) {
            PatchResult2.PatchResultOK -> {
                logDebug(LogCategory.PATCHING, "Patching successful - Result 0")
                sourceFile.delete()
                targetFile.delete()
                patchedFile.renameTo(targetFile)
                patchResult
            }
            else -> {
                Timber.logWarningCategory(LogCategory.PATCHING, "Patching failed - Result $patchResult")
                patchResult
            }
        }
    }
}

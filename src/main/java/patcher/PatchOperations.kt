/*
 * Declares the file operations the patcher needs: deleting, listing, unzipping, installing, CRC
 * checking, removing directories and binary patching. applyPatch reports a Boolean, while
 * applyPatchResult returns a detailed PatchResult2.
 */
package patcher

import app.patch.PatchResult2
import java.io.File

interface PatchOperations {
    fun deleteFile(patchDataDirPath: String): Boolean
    fun listFiles(gameContentPath: String): List<File>
    suspend fun decompressFile(decompressedPath: String, unpatchedDataFilePath: String): Boolean
    fun installFile(decompressedPath: String, sourcePath: String): Boolean
    suspend fun verifyCrc(filePath: String, crc: Long?): Boolean
    fun deleteDirectory(path: String): Boolean
    fun applyPatch(patchFilePath: String, targetFilePath: String): Boolean
    fun applyPatchResult(patchFilePath: String, targetFilePath: String): PatchResult2
}

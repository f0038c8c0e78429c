/*
 * Describes a server manifest for one version and platform and works out how many bytes an update
 * needs. determineUpdateSize uses the patch files for the installed version when canPatchFrom
 * finds a matching patch. Otherwise it uses the full file list. Either way it sums the sizes
 * through determineDownloadSizeOnlyPatch.
 */
package com.quadavex.ssom.networking.data

import app.util.LogCategory
import app.util.logDebugCategory
import timber.log.Timber
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManifestResponse(
    val version: String,
    val platform: String,
    val files: List<ManifestFile>?,
    val patches: List<PatchResponse>?,
    val initialFiles: InitialManifestFile?
) {
        
    /**
     * Check if the given version id (!) can be patched; that means we have a patch for the named version
     */
    fun canPatchFrom(version: String?): Boolean {
        Timber.logDebugCategory(LogCategory.PATCHING, "canPatchFrom $version")
        
        // A null patch list and an empty one both mean there is no patch route, so
        // determineUpdateSize falls back to the full file list.
        val patches = this.patches ?: run {
            return false
        }
        if(patches.isEmpty()) {
            return false
        }
        
        return patches.any { patch -> patch.version == version }
    }


    fun determineDownloadSize(files: List<FileResponse>): Long {
        // A missing size counts as 0, and both sizes of a file are added, so a file of 30
        // compressed and 70 uncompressed bytes adds 100 to the total.
        val downloadSizeUncompressed = files.map { it.uncompressed_size ?: 0 }.sum()
        val downloadSizeCompressed = files.map { it.compressed_size ?: 0 }.sum()

        val downloadSize = downloadSizeUncompressed + downloadSizeCompressed

        Timber.d("[Game Patching] Determined require space to update. Compressed: $downloadSizeCompressed Uncompressed: $downloadSizeUncompressed Total: $downloadSize")
        return downloadSize
    }

    fun determineDownloadSizeOnlyPatch(files: List<FileResponse>): Long {
        val downloadSize = files.map {
            // Each file counts compressed_size when uncompress is set and uncompressed_size
            // otherwise; one file of each kind at 40 and 100 bytes gives 140.
            if (it.uncompress) {
                it.compressed_size ?: 0
            } else {
                it.uncompressed_size ?: 0
            }
        }.sum()

        return downloadSize
    }

    fun determineUpdateSize(fromManifest: ManifestResponse?): Long {
        if(canPatchFrom(fromManifest?.version)) {
            return determineDownloadSizeOnlyPatch(getPatchFiles(fromManifest?.version ?: null))
        } else {
            return determineDownloadSizeOnlyPatch(files ?: listOf())
        }
    }

    fun getPatchFiles(fromVersion: String?): List<FileResponse> {
        Timber.logDebugCategory(LogCategory.PATCHING, "Getting patch files for version $version")
        var neededPatch = patches?.firstOrNull { it.version == fromVersion }

        // Entries whose action is "nochange" are dropped, and a fromVersion with no matching patch
        // yields an empty list.
        return neededPatch?.files?.filter { it.action != "nochange" } ?: listOf()
    }
    
}

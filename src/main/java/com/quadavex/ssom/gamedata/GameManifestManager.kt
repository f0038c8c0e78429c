package com.quadavex.ssom.gamedata

import com.quadavex.ssom.networking.data.ManifestResponse

/**
 * The installed and downloading manifests and versions are kept apart and cleared independently.
 * Each getter returns null when nothing is stored.
 */
interface GameManifestManager {
    /**
     * Manifest of game files, chunks and chunks hashes. This is the last installed manifest.
     */
    fun getInstalledManifest(): ManifestResponse?

    fun setInstalledManifest(manifestResponse: ManifestResponse)

    /**
     * Removes the installed manifest.
     */
    fun clearInstalledManifest()

    /**
     * Manifest of game files, chunks and chunks hashes. This is the current downloading manifest.
     */
    fun getDownloadingManifest(): ManifestResponse?

    fun setDownloadingManifest(manifestResponse: ManifestResponse)

    /**
     * Removes the downloading manifest.
     */
    fun clearDownloadingManifest()

    /**
     * Total size of all the downloading files. This is the current downloading total size.
     */
    var downloadingTotalSize: Long

    /**
     * Removes the downloading total size.
     */
    fun clearDownloadingTotalSize()

    /**
     * Version of game files. This is the last installed version.
     */
    fun getInstalledVersion(): String?

    fun setInstalledVersion(version: String)

    /**
     * Removes the installed version.
     */
    fun clearInstalledVersion()

    /**
     * Version of game files. This is the current downloading version.
     */
    fun getDownloadingVersion(): String?

    fun setDownloadingVersion(version: String)

    /**
     * Removes the downloading version.
     */
    fun clearDownloadingVersion()

    /**
     * Checks if installed version is the given version.
     *
     * @param version Version to compare to the installed version.
     * @return True if versions match, false otherwise.
     */
    fun hasVersion(version: String): Boolean
}

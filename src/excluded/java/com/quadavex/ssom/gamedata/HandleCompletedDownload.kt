/*
 * Finishes an update once the downloads are done. It unzips the archives, then has the listener
 * verify only the files marked install. On success it records the manifest and version as
 * installed and clears the downloading markers before reporting the game ready; on failure it
 * reports the update as failed. Both outcomes go to the event tracker.
 */
package com.quadavex.ssom.gamedata

import com.quadavex.ssom.networking.data.FileResponse
import com.quadavex.ssom.networking.data.ManifestResponse

suspend fun handleCompletedDownload(
    filesToUnzip: List<FileResponse>?,
    filesToHandle: List<FileResponse>?,
    listener: GameDataManagerViewModelFetchListener,
    model: GameDataManagerViewModel,
    manifest: ManifestResponse
) {
    if (filesToUnzip != null) model.unzipAll(filesToUnzip)
    // Only files marked for installation are verified
    val expandedFiles = filesToHandle?.filter { it.action == "install" }
    val allFilesOK = listener.verifyExpandedFiles(expandedFiles)
    if (allFilesOK) {
        // Mark the new manifest and version as installed.
        with(model.gameManifestManager) {
            setInstalledManifest(manifest)
            // The non-null assertion throws if versionToBeDownloaded was never set;
            // downloadLatestVersion sets it before starting a download.
            setInstalledVersion(model.versionToBeDownloaded!!)
            clearDownloadingManifest()
            clearDownloadingVersion()
        }
        model.application.eventTracker.patchFinished(true)
        model.gameUpdateState.postValue(GameUpdateState.GameUpdatedAndReadyToPlay)
    } else {
        model.application.eventTracker.patchFinished(false)
        model.gameUpdateState.postValue(GameUpdateState.GameFailedToUpdate("Failed to update game."))
    }
}

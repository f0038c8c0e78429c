/*
 * Decides what to do with a fetched manifest. If its version is already installed, the game is
 * reported ready; otherwise it either starts the download at once or asks the user to confirm it.
 * Any exception is printed and posted to gameVersionError rather than propagated.
 */
package com.quadavex.ssom.gamedata

import com.quadavex.ssom.networking.data.ManifestResponse
import timber.log.Timber

fun downloadLatestVersion(
    manifest: ManifestResponse,
    model: GameDataManagerViewModel,
    autoDownload: Boolean,
    regionVersion: String
) {
    try {
        Timber.d("[GameDataManagerViewModel] Download Latest Version: " + manifest.version)
        if (model.gameManifestManager.hasVersion(manifest.version)) {
            Timber.d("[GameDataManagerViewModel] Already has Version: " + manifest.version)
            model.gameUpdateState.postValue(GameUpdateState.GameUpdatedAndReadyToPlay)
        } else {
            Timber.d("[GameDataManagerViewModel] Does not have Version: " + manifest.version)
            if (autoDownload) {
                // Stored before starting because the completion handler later records
                // versionToBeDownloaded, not manifest.version, as the installed version.
                model.versionToBeDownloaded = regionVersion
                model.manifestToBeDownloaded = manifest
                // Progress starts at zero of zero until download progress callbacks post real
                // totals.
                model.gameUpdateState.postValue(GameUpdateState.DownloadingUpdate(0, 0))
                model.startDownloadingLatestVersion(manifest, regionVersion)
            } else {
                model.confirmDownloadUpdateEvent.postValue(true)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        model.gameVersionError.postValue(e)
    }
}

/*
 * Runs on each download error: looks up this manifest's failed downloads and, if any exist, marks
 * the update as failed and cancels remaining downloads.
 */
package com.quadavex.ssom.gamedata

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import timber.log.Timber

internal suspend fun GameDataManager.FetchListener.onError(manager: GameDataManager, download: Download) {
    // Id 0 is used when no manifest is pending.
    val manifestId = manager.manifestToBeDownloaded?.manifestUniqueId() ?: 0

    val failed = getDownloadsWithStatusAsync(manager.fetch, Status.FAILED, manifestId)
    this@onError.printStatus()
    Timber.d("[GameDataManagerViewModel] fetch listener onError (Count: ${failed.size}): $download")

    if (failed.isNotEmpty()) {
        manager.updateState(GameUpdateState.GameFailedToUpdate("Failed to download game data."))
        manager.fetch.cancelAll()
    }
}

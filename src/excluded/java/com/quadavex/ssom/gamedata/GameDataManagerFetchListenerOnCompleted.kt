/*
 * Runs on each completed download: counts this manifest's queued, downloading and completed
 * downloads, then starts completed-download handling once the batch has drained.
 */
package com.quadavex.ssom.gamedata

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import timber.log.Timber

internal suspend fun GameDataManager.FetchListener.onCompleted(manager: GameDataManager, download: Download) {
    // With no manifest pending, id 0 is used for all three status queries.
    val queued = getDownloadsWithStatusAsync(manager.fetch, Status.QUEUED, manager.manifestToBeDownloaded?.manifestUniqueId() ?: 0)
    val downloading = getDownloadsWithStatusAsync(manager.fetch, Status.DOWNLOADING, manager.manifestToBeDownloaded?.manifestUniqueId() ?: 0)
    val completed = getDownloadsWithStatusAsync(manager.fetch, Status.COMPLETED, manager.manifestToBeDownloaded?.manifestUniqueId() ?: 0)

    Timber.d("[GameDataManagerViewModel] fetched listener onCompleted: Q: ${queued.size} D: ${downloading.size} - C: ${completed.size} - $download")
    // Handling runs only when nothing is queued or downloading; e.g. Q 0, D 0, C 5 proceeds, while
    // Q 1 waits.
    if (queued.isEmpty() && downloading.isEmpty() && completed.isNotEmpty()) {
        Timber.d("[GameDataManagerViewModel] Handle completed downloads.")
        handleCompletedDownload()
    }
}

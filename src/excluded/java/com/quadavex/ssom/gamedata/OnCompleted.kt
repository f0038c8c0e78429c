/*
 * Runs as each download completes, querying the fetch queue so the completed downloads are handled
 * once, after the whole batch has finished.
 */
package com.quadavex.ssom.gamedata

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import timber.log.Timber

suspend fun onCompleted(
    model: GameDataManagerViewModel,
    download: Download,
    listener: GameDataManagerViewModelFetchListener
) {
    val queued = getDownloadsWithStatusAsync(model.fetch, Status.QUEUED)
    val downloading = getDownloadsWithStatusAsync(model.fetch, Status.DOWNLOADING)
    val completed = getDownloadsWithStatusAsync(model.fetch, Status.COMPLETED)
    Timber.d("[GameDataManagerViewModel] fetched listener onCompleted: Q: ${queued.size} D: ${downloading.size} - C: ${completed.size} - $download")
    // Handle the completed downloads only once nothing is queued or still downloading
    if (queued.isEmpty() && downloading.isEmpty() && completed.isNotEmpty()) {
        Timber.d("[GameDataManagerViewModel] Handle completed downloads.")
        listener.handleCompletedDownload()
    }
}

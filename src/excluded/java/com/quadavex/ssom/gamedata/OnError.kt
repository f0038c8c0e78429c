/*
 * On a download error, logs the failed downloads and, if any exist, reports the update as failed
 * and cancels everything left in the fetch queue.
 */
package com.quadavex.ssom.gamedata

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import timber.log.Timber

suspend fun onError(
    model: GameDataManagerViewModel,
    listener: GameDataManagerViewModelFetchListener,
    download: Download
) {
    val failed = getDownloadsWithStatusAsync(model.fetch, Status.FAILED)
    listener.printStatus()
    Timber.d("[GameDataManagerViewModel] fetch listener onError (Count: ${failed.size}): $download")
    if (failed.isNotEmpty()) {
        model.gameUpdateState.postValue(GameUpdateState.GameFailedToUpdate("Failed to download game data."))
        model.fetch.cancelAll()
    }
}

/*
 * Posts the amount downloaded so far against the total size as download progress.
 */
package com.quadavex.ssom.gamedata

suspend fun onProgress(model: GameDataManagerViewModel) {
    model.gameUpdateState.postValue(GameUpdateState.DownloadingUpdate(model.calculateTotalDownloaded(), model.totalDownloadSize))
}

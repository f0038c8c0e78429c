/*
 * Posts the amount downloaded so far against the total size when a download starts.
 */
package com.quadavex.ssom.gamedata

suspend fun onStarted(model: GameDataManagerViewModel) {
    model.gameUpdateState.postValue(GameUpdateState.DownloadingUpdate(model.calculateTotalDownloaded(), model.totalDownloadSize))
}

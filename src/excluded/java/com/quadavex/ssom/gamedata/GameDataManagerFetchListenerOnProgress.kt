/*
 * On each progress callback, publishes bytes downloaded so far against the expected total, then
 * logs status.
 */
package com.quadavex.ssom.gamedata

internal suspend fun GameDataManager.FetchListener.onProgress(manager: GameDataManager) {
    manager.updateState(GameUpdateState.DownloadingUpdate(manager.calculateTotalDownloaded(), manager.totalDownloadSize))
    this@onProgress.printStatus()
}

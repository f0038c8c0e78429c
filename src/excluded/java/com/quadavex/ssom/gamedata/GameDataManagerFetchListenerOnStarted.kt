/*
 * When a download starts, publishes the downloading state with the current totals, then logs
 * status.
 */
package com.quadavex.ssom.gamedata

internal suspend fun GameDataManager.FetchListener.onStarted(manager: GameDataManager) {
    manager.updateState(GameUpdateState.DownloadingUpdate(manager.calculateTotalDownloaded(), manager.totalDownloadSize))
    this@onStarted.printStatus()
}

/*
 * Logs the listener's status when a download is queued.
 */
package com.quadavex.ssom.gamedata

internal suspend fun GameDataManager.FetchListener.onQueued() {
    this@onQueued.printStatus()
}

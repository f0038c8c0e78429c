/*
 * Logs the listener's status when Fetch reports that a download was added.
 */
package com.quadavex.ssom.gamedata

internal suspend fun GameDataManager.FetchListener.onAdded() {
    this@onAdded.printStatus()
}

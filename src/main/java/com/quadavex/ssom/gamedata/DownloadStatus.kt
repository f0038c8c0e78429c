/*
 * Sealed set of download states, each with a display label in text; only Downloading and Paused
 * hold a progress value, and the other cases are singleton objects.
 */
package com.quadavex.ssom.gamedata

sealed class DownloadStatus(val text: String) {
    class Downloading(val progress: Float) : DownloadStatus("Downloading")
    class Paused(val progress: Float) : DownloadStatus("Paused")
    object Created: DownloadStatus("Created")
    object Waiting: DownloadStatus("Waiting")
    object Error: DownloadStatus("Error")
    object Finished: DownloadStatus("Finished")
    object Cancelled: DownloadStatus("Cancelled")
    object Deleted: DownloadStatus("Deleted")
}

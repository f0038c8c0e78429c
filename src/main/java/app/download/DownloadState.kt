/*
 * Models a download's lifecycle as a closed set of states: idle, downloading with byte counts and
 * speed, completed with a size, failed with its error, or waiting, either pending or for network
 * with a retry count.
 */
package app.download

sealed class DownloadState {
    object Idle : DownloadState()
    data class Downloading(
        val bytesDownloaded: Long,
        val totalBytes: Long,
        val speedBytesPerSec: Double
    ) : DownloadState()
    data class Completed(val size: Long) : DownloadState()
    data class Failed(val error: Throwable) : DownloadState()
    sealed class Waiting : DownloadState() {
        object Pending : Waiting()
        data class WaitingForNetwork(val retryCount: Int) : Waiting()
    }
}

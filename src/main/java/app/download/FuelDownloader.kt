package app.download

import com.quadavex.ssom.gamedata.GameFilesVerifier
import com.github.kittinunf.fuel.core.requests.tryCancel
import network.NetworkStateMonitor
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * FuelDownloader handles file downloads using the Fuel library.
 */
class FuelDownloader(
    private val verifier: GameFilesVerifier, private val networkState: NetworkStateMonitor,
) {
    private val downloadJobs = mutableListOf<Job>()

    /**
     * Cancels the downloads started so far; each cancelled task makes its call return false.
     */
    fun cancelDownloads() {
        downloadJobs.forEach { it.cancel() }
        downloadJobs.clear()
    }

    interface DownloadListener {
        fun onDownloadStateChanged(download: DownloadRequest, state: DownloadState) {}
        fun onAggregateStateChanged(state: DownloadState2) {}
    }

    /**
     * Downloads multiple files in parallel, respecting concurrent download limits.
     * @param downloads List of download requests
     * @param listener Download state listener
     * @return Result holding whether all downloads were successful
     */
    suspend fun downloadMultipleFiles(
        downloads: List<DownloadRequest>, listener: DownloadListener?,
    ): Result<Boolean> {
        // At most three tasks download at once; the rest suspend here until a permit frees. The
        // semaphore is created per call, so separate calls don't share this limit.
        val concurrencyLimiter = Semaphore(3)

        val downloadTasks = downloads.map { download ->
            FuelDownloadTask(
                download = download, verifier = verifier, networkState = networkState,
            )
        }
        var hasError = false
        var hasCancelled = false
        // Returns only after every child launched inside has finished, including the aggregate
        // collector.
        coroutineScope {
            // Runs alongside the download jobs in this scope. It is cancelled below once all jobs
            // have joined, because the scope would otherwise keep waiting on it.
            val aggregatedStateFlow = downloadTasks.map { it.state }.aggregate().onEach { downloadStates ->
                listener?.onAggregateStateChanged(downloadStates)
            }.launchIn(this)

            // Start all download jobs concurrently
            val jobs = downloadTasks.map { downloadTask ->
                launch {
                    try {
                        // Pending is reported only after a permit is acquired, so tasks still
                        // queued on the limiter report nothing yet.
                        concurrencyLimiter.withPermit {
                            // Notify pending state
                            listener?.onDownloadStateChanged(
                                downloadTask.download, DownloadState.Waiting.Pending
                            )

                            // Execute download and listen to state changes
                            downloadTask.execute().collect { state ->
                                listener?.onDownloadStateChanged(downloadTask.download, state)
                                when (state) {
                                    is DownloadState.Failed -> {
                                        // Other downloads keep running. The flag only changes the
                                        // final result.
                                        hasError = true  // Mark failure but continue other downloads
                                    }

                                    DownloadState.Idle -> {
                                        hasError = true
                                        hasCancelled = true
                                    }

                                    else -> Unit
                                }
                            }
                        }
                    } catch (e: CancellationException) {
                        Timber.d(e)
                        // Mark the task cancelled and cancel its running request
                        downloadTask.isCancelled = true
                        downloadTask.request?.tryCancel()
                        FuelDownloadTask.logDownload("TASK - Download cancelled: %s", downloadTask.download.url)
                        // A cancelled task counts as an error, so the call then returns false.
                        hasError = true
                        hasCancelled = true
                    }

                }
            }

            // Track all jobs
            downloadJobs.addAll(jobs)
            // Wait for all downloads to complete
            jobs.joinAll()
            // Stops the aggregate collector so coroutineScope can return.
            aggregatedStateFlow.cancel()
        }

        // Return success if no errors occurred
        return Result.success(!hasError)
    }
}

/*
 * Turns byte-progress callbacks into DownloadState updates on the downloader's state and the
 * producer channel. Cancellation is checked first, before any progress is reported. Otherwise
 * updates are throttled to one every 500 ms or more, and speed is taken from the bytes gained
 * since the last emitted update. The Ref fields are shared with the caller, so the last update
 * time and byte count carry over between calls.
 */
package app.download

import com.github.kittinunf.fuel.core.requests.isCancelled
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

class DownloadProgressHandler(
    private val downloader: FuelDownloadTask,
    private val request: DownloadRequest,
    private val progressFlow: ProducerScope<DownloadState>,
    private val lastUpdateTime: Ref.LongRef,
    private val lastBytesDownloaded: Ref.LongRef,
    private val bytesDownloaded: Ref.LongRef,
    private val totalBytes: Ref.LongRef,
) : (Long, Long) -> Unit {

    override fun invoke(bytesProcessed: Long, totalLength: Long) {
        val stateRef = downloader.state
        downloader.request?.let { it.isCancelled }

        // While isCancelled is true, every callback resets the state to Idle and emits it, with no
        // throttling.
        if (downloader.isCancelled) {
            FuelDownloadTask.logDownload("INTERRUPT-R - Download cancelled by user: [%s]", request.url)
            stateRef.value = DownloadState.Idle
            progressFlow.trySend(stateRef.value)
        } else {
            val now = System.currentTimeMillis()
            val duration = now - lastUpdateTime.element

            if (duration > 500L) {
                // For example, 1,000,000 bytes gained since the last update over 800 ms gives 0.8
                // seconds and a speed of 1,250,000 bytes per second.
                val seconds = (if (duration < 1) 1L else duration) / 1000.0
                val speed = (bytesProcessed - lastBytesDownloaded.element) / seconds

                // The reference point moves only when an update is emitted, so skipped callbacks
                // still count toward the next speed figure.
                lastUpdateTime.element = now
                lastBytesDownloaded.element = bytesProcessed

                // When totalLength is 0, the float division logs infinity or NaN instead of
                // throwing.
                FuelDownloadTask.logDownload(
                    "PROGRESS - Download file progress: %f%% [%s]",
                    (bytesProcessed.toFloat() / totalLength) * 100,
                    request.url
                )

                bytesDownloaded.element = bytesProcessed
                totalBytes.element = totalLength
                stateRef.value = DownloadState.Downloading(
                    bytesDownloaded = bytesDownloaded.element,
                    totalBytes = totalBytes.element,
                    speedBytesPerSec = speed
                )
                progressFlow.trySend(stateRef.value)
            }
        }
    }
}

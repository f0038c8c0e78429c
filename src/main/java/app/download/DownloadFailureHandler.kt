/*
 * Handles one failed download attempt using state shared with the caller through Ref holders.
 * While retries remain, it decrements the counter and sets the retry flag so the caller can try
 * again. Once retries run out, it clears the flag, stores a Failed state on the downloader and
 * pushes it to the progress channel. The output stream is closed in both branches.
 */
package app.download

import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

class DownloadFailureHandler(
    private val retriesLeft: Ref.IntRef,
    private val retryFlag: Ref.BooleanRef,
    private val downloader: FuelDownloadTask,
    private val request: DownloadRequest,
    private val progressFlow: ProducerScope<DownloadState>,
    private val outputStream: FileOutputStream,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (retriesLeft.element > 0) {
            retriesLeft.element -= 1
            retryFlag.element = true
            FuelDownloadTask.logDownload(
                "FAILURE - Download file failure. Retries: %d. %s [%s]",
                retriesLeft.element,
                error.message.orEmpty(),
                request.url
            )
            error.printStackTrace()
        } else {
            FuelDownloadTask.logDownload(
                "FAILURE - Download file failure. Exhausted retries. %s [%s]",
                error.message.orEmpty(),
                request.url
            )
            val stateRef = downloader.state
            retryFlag.element = false
            stateRef.value = DownloadState.Failed(error)
            // trySend does not suspend, and its result is ignored, so the state is dropped if the
            // channel is closed or full.
            progressFlow.trySend(stateRef.value)
            error.printStackTrace()
        }
        outputStream.close()
    }
}

package app.network

import download.Transfer
import java.net.HttpURLConnection

/**
 * A progress reporter that handles download progress tracking and finish handling.
 * 
 * @property transfer Contains the progress listener used to report download progress
 * @property expectedLength Contains the expected total length of the download, or null if unknown
 * @property connection The HTTP connection for transfer completion handling
 */
public class ProgressReporter(
    completer: TransferCompleter,
    public val transfer: Transfer,
    public val expectedLength: Long?,
    public val connection: HttpURLConnection?
) : (Long) -> Unit {
    
    public override fun invoke(downloadedBytes: Long) {
        // If the length is unknown, the total is the bytes read so far, so 500 bytes reports as
        // 500 of 500, a full bar.
        transfer.state().listener.onProgress(downloadedBytes, expectedLength ?: downloadedBytes)
        // Runs after the progress report on every call. The connection may be null here.
        TransferCompleter.finish(transfer, connection)
    }
}

/*
 * Runs one download as a cold flow: each collection of execute loops over attempts, first
 * suspending until the network monitor reports a connection, then streaming the URL into the save
 * path through Fuel. Progress and interruption go to callback objects that share this task and the
 * flow's producer scope. An attempt's error or a CRC mismatch goes to DownloadFailureHandler,
 * which sets the shared retry flag and counter to decide whether the loop runs again; a verified
 * file emits Completed.
 */
package app.download

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.core.deserializers.EmptyDeserializer
import com.quadavex.ssom.gamedata.GameFilesVerifier
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import network.NetworkState
import network.NetworkStateMonitor
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Downloads one file with Fuel into its save path: waits for a network, retries a failed transfer
 * up to five times, and checks the finished file against its CRC.
 */
class FuelDownloadTask(
    val download: DownloadRequest,
    private val verifier: GameFilesVerifier,
    private val networkState: NetworkStateMonitor,
) {
    /**
     * Set just before each send, so this field and the flow's collectors see the same latest
     * state.
     */
    @JvmField
    val state = MutableStateFlow<DownloadState>(DownloadState.Waiting.Pending)

    /**
     * Replaced on every attempt; volatile so a read from another thread sees the latest request.
     */
    @Volatile
    var request: Request? = null

    /**
     * Only the loop condition checks it, so it stops further retries but does not end the attempt
     * in progress.
     */
    @Volatile
    var isCancelled = false

    fun execute(): Flow<DownloadState> = channelFlow {
        val file = File(download.savePath)
        // Refs let DownloadFailureHandler change the count and retry flag from outside this
        // lambda; after two retries are used, the waiting state reports 5 − 3 = 2.
        val retriesLeft = Ref.IntRef().apply { element = MAX_RETRIES }
        val retry = Ref.BooleanRef()
        do {
            // Cleared each pass, so the loop ends unless the failure handler sets it again.
            retry.element = false
            if (networkState.stateFlow.value !is NetworkState.Connected) {
                state.value = DownloadState.Waiting.WaitingForNetwork(MAX_RETRIES - retriesLeft.element)
                send(state.value)
                networkState.awaitNetworkState { ValueClassifier(0).invoke(it) as Boolean }
            }
            // Creates missing directories; FileOutputStream then truncates any file already at the
            // path.
            file.parentFile?.mkdirs()
            val output = FileOutputStream(file)
            // Completed from Fuel's callback with the result's error, null on success, so the flow
            // can suspend until the response.
            val outcome = CompletableDeferred<Throwable?>()
            request = Fuel.download(download.url)
                .streamDestination { _, _ -> output to { FileInputStream(file) } }
                .responseProgress(
                    DownloadProgressHandler(
                        this@FuelDownloadTask, download, this, Ref.LongRef(), Ref.LongRef(), Ref.LongRef(), Ref.LongRef(),
                    )
                )
                .interrupt(DownloadInterruptHandler(this@FuelDownloadTask, this))
                .response(EmptyDeserializer) { result -> outcome.complete(result.component2()) }
            // The finally closes the stream even when the await is cancelled, and before the CRC
            // check reads the file.
            val error = try {
                outcome.await()
            } finally {
                output.close()
            }
            val crc = download.downloadCrc
            when {
                // A transfer error skips the CRC check; both failure paths hand the same refs to
                // the handler.
                error != null -> DownloadFailureHandler(retriesLeft, retry, this@FuelDownloadTask, download, this, output)(error)
                crc != null && !verifier.verifyFile(file, crc) -> DownloadFailureHandler(
                    retriesLeft, retry, this@FuelDownloadTask, download, this, output,
                )(IOException("CRC mismatch for ${download.savePath}"))
                else -> {
                    logDownload("COMPLETED - Download file completed: [%s]", download.url)
                    // The reported size is the file's length on disk.
                    state.value = DownloadState.Completed(file.length())
                    send(state.value)
                }
            }
        } while (retry.element && !isCancelled)
    }

    companion object {
        private const val MAX_RETRIES = 5

        @JvmStatic
        fun logDownload(message: String, vararg args: Any) {
            Timber.d("[FuelDownloader] $message", *args)
        }
    }
}

package gamedata.download

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * Fetches one game file of a version from the content CDN, and tells whether a file already on
 * disk is complete.
 */
interface Downloader {
    suspend fun hasAlreadyBeenDownloaded(filePath: String, size: Long?, deleteIfInvalid: Boolean): Boolean

    /**
     * Emits [DownloadResult.Finished] once [path] of [version] is saved at [savePath]; a failed
     * download ends the flow with its error.
     */
    fun downloadFileSuspended(version: String, path: String, savePath: String, context: CoroutineContext): Flow<DownloadResult>
}

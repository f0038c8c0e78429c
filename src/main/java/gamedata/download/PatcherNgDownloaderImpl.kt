package gamedata.download

import android.content.Context
import app.util.LogCategory
import app.util.logDebugCategory
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.awaitUnit
import com.quadavex.ssom.networking.EnvironmentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import patcher.PatchOperations
import java.io.File
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class PatcherNgDownloaderImpl(
    context: Context?,
    private val environmentManager: EnvironmentManager,
    private val dataManipulator: PatchOperations
) : Downloader {

    /**
     * Enqueues a download. Nothing is emitted yet.
     */
    fun enqueueDownload(): Flow<Unit> = channelFlow { }

    override fun downloadFileSuspended(version: String, path: String, savePath: String, context: CoroutineContext): Flow<DownloadResult> = flow {
        Fuel.download(environmentManager.getEnvironment().fileUrl(version, path)).fileDestination { _, _ -> File(savePath) }.awaitUnit()
        emit(DownloadResult.Finished)
    }.flowOn(context.minusKey(Job))

    /**
     * Checks whether the file at [filePath] has already been downloaded. If a checksum is given, the file is
     * verified against it and, when [deleteIfInvalid] is set, deleted if it does not match.
     * @return whether the file exists and is valid
     */
    override suspend fun hasAlreadyBeenDownloaded(
        filePath: String,
        size: Long?,
        deleteIfInvalid: Boolean
    ): Boolean {
        // File exists?
        val file = File(filePath)
        Timber.logDebugCategory(
            LogCategory.DOWNLOADER,
            "Download ($filePath): Downloaded? ${file.exists()}"
        )
        // A missing file returns false before any verification or deletion.
        if (!file.exists()) return false

        // If a checksum is given, verify the file against it
        size?.let {
            // [size] is passed as the crc value. A null size skips verification, so existence
            // alone decides the result.
            val result =
                dataManipulator.verifyCrc(filePath = filePath, crc = it)
            // An invalid file is deleted only when deleteIfInvalid is set. Otherwise it stays on
            // disk and false is still returned.
            if (!result && deleteIfInvalid) {
                // the file does not match the checksum
                file.delete()
            }

            Timber.logDebugCategory(LogCategory.DOWNLOADER, "Download ($filePath): Valid? $result")
            return result
        }

        // File exists and there is nothing to verify
        Timber.logDebugCategory(LogCategory.DOWNLOADER, "Download ($filePath): Valid? true")
        return true
    }
}

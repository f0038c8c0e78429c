/*
 * Runs one patch action from the server as a WorkManager job. The input data carries a JSON
 * FileResponse and a manifest version. The source file is fetched into the temp root unless a copy
 * there already passes its CRC check. The file is then installed, decompressed, applied as a diff
 * or deleted under the game content path. doWork runs on the IO dispatcher as a foreground job
 * and, after each step, publishes the shared state field as progress through updateProgress. A
 * failed result is retried until the attempt count reaches four.
 */
package com.quadavex.ssom.gamedata.patcherng.jobs

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.squareup.moshi.Moshi
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.data.FileResponse
import gamedata.download.DownloadResult
import gamedata.download.Downloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.notification.GameDataNotifier
import app.patch.PatchFileInfo
import app.patch.PatchJobStatus
import app.patch.PatchStatus
import patcher.PatchOperations
import patcher.PatcherPaths
import timber.log.Timber
import java.io.File

/**
 * Worker/Job responsible for receiving FileResponse Patch Actions from
 * the *GameData* Server to download and apply (to the game's files.).
 */
class PatchJob(
    appContext: Context,
    workerParams: WorkerParameters,
    private val moshi: Moshi,
    private val downloader: Downloader,
    private val dataManipulator: PatchOperations,
    private val paths: PatcherPaths,
    private val gameDataManagerNotifications: GameDataNotifier
) : CoroutineWorker(appContext, workerParams, ) {
    /**
     * Set only when a download is needed. coroutineScope waits for its launched child, so this Job
     * has already finished by the time it is assigned. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var result: Job
    /**
     * Mutable status shared by every step of doWork. Each change is made with copy and is visible
     * to observers only after updateProgress runs.
     */
    var state: PatchJobStatus = PatchJobStatus("", PatchStatus.NONE, 0f, null, 0, 0)

    companion object {
        // Places the downloaded source at target, decompressing it or copying it as-is. It then
        // applies that diff to the file beside it. The Boolean returned is applyPatch's result
        // alone.
        private suspend fun patchFile(job: PatchJob, decompress: Boolean, source: String, target: String): Boolean {
            if (decompress) {
                job.dataManipulator.decompressFile(source, target)
            } else {
                job.dataManipulator.installFile(source, target)
            }


            // Patch the file with its diff.
            Timber.d("[Work] ProcessPatchActionJob: Patching file: $target with $target.diff")
            // target ends in ".diff", so the second argument is the real destination, e.g.
            // "/game/a.bin.diff" gives "/game/a.bin". removeSuffix removes only the trailing
            // ".diff".
            return job.dataManipulator.applyPatch(target, target.removeSuffix(".diff"))
        }

        // Publishes the current state as the worker's progress data, so callers watching the
        // WorkInfo see each status change.
        private suspend fun updateProgress(job: PatchJob) {
            job.setProgress(job.state.toWorkData())
        }

        // Canonical paths resolve ".." and symlinks, and Path.startsWith compares whole path
        // elements. A path of "../x" resolves outside the root and is rejected. A sibling such as
        // "/root2" is not counted as inside "/root".
        private fun isWithin(base: File, target: File): Boolean {
            return target.canonicalFile.toPath().startsWith(base.canonicalFile.toPath())
        }
    }

    /**
     * Every exit from the withContext block is a return@withContext, so the Result it yields is
     * what the worker reports.
     */
    override suspend fun doWork(): Result {
        Timber.d("[Work] ProcessPatchActionJob doWork beginning.")

        val workerResult = withContext(Dispatchers.IO) {
            // Prepare a foreground service notification.
            val notificationTitle = applicationContext.getString(R.string.settings_title)

            // Called before the notification is built, which uses channel id GAME_DATA_MANAGER.
            gameDataManagerNotifications.createChannel()

            val notification = NotificationCompat.Builder(applicationContext, "GAME_DATA_MANAGER").apply {
                setContentTitle(notificationTitle)
                setTicker(notificationTitle)
                setContentText(applicationContext.getString(R.string.notification_downloading_title))
                setSmallIcon(R.drawable.ic_notification_logo2)
                setOngoing(true)
                setOnlyAlertOnce(true)
            }.build()

            // Run as a foreground service.
            setForeground(ForegroundInfo(1, notification, 0))

            // INIT marks that setup is done before any file work starts.
            state = state.copy(status = PatchStatus.INIT)

            // Attempt to decode the patch.
            val fileResponse = moshi.adapter(FileResponse::class.java).fromJson(inputData.getString("file_response")!!)!!
            val manifestVersion = inputData.getString("manifest_version")!!
            val fileInfo = PatchFileInfo(moshi, fileResponse, manifestVersion)
            var patchResult = false

            // Check to see if this file has already been downloaded and is valid.
            val fileToCheck = File(paths.getTempRoot(), fileResponse.path)
            // The server supplies path and destination. Both are resolved against their roots and
            // checked below before any file is touched.
            val destination = File(paths.getGameContentPath(), fileResponse.destination)
            // An entry that escapes either root fails at once with no retry, since runAttemptCount
            // is never consulted on this path.
            if (!isWithin(File(paths.getTempRoot(), ""), fileToCheck) ||
                !isWithin(File(paths.getGameContentPath(), ""), destination)
            ) {
                Timber.w("[Work] ProcessPatchActionJob: Rejected entry outside of its folder: ${fileResponse.path} -> ${fileResponse.destination}")
                state = state.copy(file = fileResponse.path, status = PatchStatus.FINISHED_FAILED)
                updateProgress(this@PatchJob)
                return@withContext Result.failure()
            }
            Timber.d("[Work] ProcessPatchActionJob: ${fileResponse.action} - ${fileResponse.path}")
            // When uncompress is set, the temp file holds compressed bytes, so its compressed CRC
            // is the one to check. Otherwise the uncompressed CRC applies.
            val crc32 = if (fileResponse.uncompress) fileResponse.compressed_crc32 else fileResponse.uncompressed_crc32

            // Check if the file is already downloaded and does not need to be downloaded again.
            // But we need to also make sure it matches the uncompressed (or compressed) crc
            if (!downloader.hasAlreadyBeenDownloaded(fileToCheck.absolutePath, crc32, true)) {
                Timber.d("[Work] ProcessPatchActionJob: Downloading: ${fileResponse.path} to ${fileResponse.destination}")


                // This check runs for every action, delete included, so a delete entry also
                // triggers the download check.
                result = coroutineScope {
                    launch {
                        // Download...
                        val downloadFlow = downloader.downloadFileSuspended(
                            fileInfo.localPath,
                            fileResponse.path,
                            fileToCheck.absolutePath,
                            coroutineContext + Dispatchers.IO
                        )

                        // Keep collecting until the job reaches a finished state.
                        downloadFlow.transformWhile { downloadResult ->
                            emit(downloadResult)
                            // Evaluated after each element is emitted. Collection stops once the
                            // status reaches FINISHED_SUCCESSFUL or any later PatchStatus value.
                            state.status < PatchStatus.FINISHED_SUCCESSFUL
                        }.collect { downloadResult ->
                            when (downloadResult) {
                                is DownloadResult.Finished -> {
                                    // Only Finished results are expected here. Any other
                                    // DownloadResult reaching this collect throws
                                    // NoWhenBranchMatchedException out of the launched coroutine.
                                    state = state.copy(status = PatchStatus.DOWNLOADING)

                                    updateProgress(this@PatchJob)
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }

                }


            }

            // Checked again after downloading, so a failed or corrupt download leaves patchResult
            // false and leads to the retry logic below.
            if (downloader.hasAlreadyBeenDownloaded(fileToCheck.absolutePath, crc32, true)) {
                val fileResult: Boolean

                // If all these checks pass, we still need to uncompress if needed.
                if (fileResponse.action == "install") {
                    Timber.d("[Work] ProcessPatchActionJob: Already downloaded & validated: ${fileResponse.path}, skipping.")

                    // If true, decompress to its destination. If false, simply copy the file over.
                    fileResult = if (fileResponse.uncompress) {
                        dataManipulator.decompressFile(fileToCheck.absolutePath, destination.absolutePath)
                    } else {
                        dataManipulator.installFile(fileToCheck.absolutePath, destination.absolutePath)
                    }

                    state = state.copy(status = if (fileResult) PatchStatus.FINISHED_SUCCESSFUL else PatchStatus.FINISHED_FAILED)
                } else if (fileResponse.action == "patch") {
                    Timber.d("[Work] ProcessPatchActionJob: Already downloaded & validated: ${fileResponse.path}, skipping.")
                    // The ".diff" suffix makes patchFile stage the download beside the destination
                    // and then patch the destination in place.
                    fileResult = patchFile(this@PatchJob, fileResponse.uncompress, fileToCheck.absolutePath, destination.absolutePath + ".diff")

                    state = if (!fileResult) {
                        state.copy(status = PatchStatus.FINISHED_FAILED)
                    } else {
                        state.copy(status = PatchStatus.FINISHED_SUCCESSFUL)
                    }
                } else {
                    // An unknown action counts as a failure here. A "delete" action lands in this
                    // branch too, but is overridden below.
                    fileResult = false
                }

                state = state.copy(file = fileResponse.path)
                updateProgress(this@PatchJob)

                // Carries the outcome past the delete step into the retry decision.
                patchResult = fileResult
            }

            // Regardless of any previous state, always do the same thing with delete.
            if (fileResponse.action == "delete") {
                // Runs for delete whatever the earlier checks returned, and forces the result to
                // success.
                dataManipulator.deleteFile(fileResponse.destination)
                patchResult = true
            }

            if (!patchResult) {
                state = state.copy(file = fileResponse.path, status = PatchStatus.FINISHED_FAILED)
                updateProgress(this@PatchJob)

                // WorkManager starts runAttemptCount at 0. Attempts 0 through 3 ask for a retry
                // and attempt 4 fails, giving five runs in total.
                val currentRetries = runAttemptCount
                if (currentRetries < 4) {
                    Timber.d("[Work] ProcessPatchActionJob: Retrying, attempt $currentRetries of 3.")
                    return@withContext Result.retry()
                } else {
                    return@withContext Result.failure()
                }
            }

            // The final state goes both to progress and to the success output data, so it is
            // readable after the work completes.
            state = state.copy(file = fileResponse.path, status = PatchStatus.FINISHED_SUCCESSFUL)
            updateProgress(this@PatchJob)
            return@withContext Result.success(state.toWorkData())
        }

        return workerResult
    }
}

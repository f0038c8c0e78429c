/*
 * Brings the local game data up to a remote manifest version inside a WorkManager coroutine
 * worker. It fetches the remote manifest, downloads the needed files into the temp area, then
 * deletes, unzips, applies diff patches, checks CRCs and installs files, records the new installed
 * manifest and removes leftovers. ensureVersionDownloaded (via downloadFiles) must run before
 * patchGameFiles. The two steps share the manifestResponse and manifestVersion fields and the temp
 * paths derived from each entry's path and destination. Progress and failures reach the UI only
 * through gameDataManager.publishState. Each return in doWork is Result.success(), so WorkManager
 * never retries this job.
 */
package com.quadavex.ssom.gamedata.patcherng.jobs

import analytics2.Analytics
import analytics2.Destination
import analytics2.PatchErrorEvent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.quadavex.ssom.gamedata.patcherng.manifest.ContentManifest
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.data.FileResponse
import com.quadavex.ssom.networking.data.InitialManifestFile
import com.quadavex.ssom.networking.data.ManifestResponse
import patcher.flow.PatcherFlows
import app.download.DownloadRequest
import com.quadavex.ssom.gamedata.GameFilesVerifier
import app.download.FuelDownloader
import app.download.GameDataManager
import com.quadavex.ssom.gamedata.GameManifestManager
import app.download.UpdateState
import app.errors.NoConnectivityException
import retrofit2.HttpException
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import app.patcher.ManifestWriter
import app.notification.GameDataNotifier
import patch.PatchException
import patch.UnzipException
import patcher.PatchOperations
import patcher.PatcherPaths
import patcher.StorageSpace
import app.patch.DownloaderStateListener
import app.patch.PatchResult
import app.patch.PatchResult2
import timber.log.Timber
import app.util.LegacyPatchReporter
import app.util.LogCategory
import app.util.SentryTagsApplier
import app.util.logDebug
import app.util.logDebugCategory
import app.util.logError
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Every collaborator is injected through the constructor, so all file, network and state effects
 * go through these objects.
 */
class LegacyPatchJob(
    appContext: Context,
    workerParams: WorkerParameters,
    val fuelDownloaderV2: FuelDownloader,
    val gameManifestManager: GameManifestManager,
    val patcherPaths: PatcherPaths,
    val patcherNgDataManipulator: PatchOperations,
    val analytics: Analytics,
    val coroutineScope: CoroutineScope,
    val environmentManager: EnvironmentManager,
    val diskSpaceUtil: StorageSpace,
    val gameDataManager: GameDataManager,
    val gameDataNotificationHandler: GameDataNotifier,
    val remoteConfiguration: PatcherFlows,
    val installedManifest: ManifestWriter
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Seeded from the manifest and version that downloadFiles persisted as "downloading".
     * patchGameFiles therefore has data even when ensureVersionDownloaded finds the version
     * present and assigns nothing. If nothing was persisted, both stay null and patchGameFiles
     * returns at once.
     */
    var manifestResponse: ManifestResponse? = gameManifestManager.getDownloadingManifest()
    var manifestVersion: String? = gameManifestManager.getDownloadingVersion()

    /**
     * Completed, never cancelled, at every exit of patchGameFiles and on a disk-space shortfall in
     * downloadFiles.
     */
    val completionJob = SupervisorJob()

    /**
     * Runs as a foreground worker, reads the job input, resolves the target manifest and then
     * calls ensureVersionDownloaded followed by patchGameFiles. Failures are turned into published
     * UI states and analytics events, not a failed work result.
     */
    override suspend fun doWork(): ListenableWorker.Result {

        val startTime = System.currentTimeMillis()

        /* ── Notification + foreground service ──────────────────────────── */
        gameDataNotificationHandler.createChannel()
        // The progress notification starts at 0 and becomes the foreground notification below.
        val notification = gameDataNotificationHandler.createProgressNotification(0)

        // From Android 14 a foreground service must declare its type, so data sync is passed
        // there; older versions get 0.
        val foregroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(
                NOTIFICATION_ID,
                notification.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(
                NOTIFICATION_ID,
                notification.build(),
                0
            )
        }
        // Promotes the worker to a foreground service before any long network or disk work starts.
        setForeground(foregroundInfo)

        // Shows a download in progress right away, before the manifest fetch, with a total of 0.
        gameDataManager.publishState(UpdateState.DownloadingUpdate(0L))

        // Missing input falls back to region 0, a null requested version and preload false.
        val regionId = inputData.getInt("region_id", 0)
        val requestedManifestVersion = inputData.getString("manifest_version")
        val preload = inputData.getBoolean("preload", false)
        // Only isPatched from this object is read later, and it is passed as the preload flag to
        // both ensureVersionDownloaded and patchGameFiles.
        val patchResult = PatchResult(regionId, requestedManifestVersion, preload)
        logDebug(LogCategory.PATCHING, "Starting LegacyPatchJob with params: $patchResult")


        /* ---------- Decide what we need to fetch ---------- */
        val remoteManifest = try {
            // Returns a pair that is destructured below into the target version and the manifest.
            gameDataManager.fetchRemoteManifest(regionId, requestedManifestVersion)
        } catch (http: HttpException) {
            // Each of the three failure branches publishes UpdateFailed and returns success, so
            // WorkManager records the work as finished and does not retry it.
            logDebug(LogCategory.PATCHING, "LegacyPatchJob failed to fetch remote manifest. HTTP: ${http.code()}")
            gameDataManager.publishState(UpdateState.UpdateFailed("Failed to fetch remote manifest."))
            LegacyPatchReporter.reportLegacyPatch(
                job = this@LegacyPatchJob,
                message = "Failed to fetch remote manifest.",
                hashMapOf("httpCode" to http.code().toString())
            )
            analytics.track(PatchErrorEvent.Failed("HTTP ${http.code()} while fetching remote manifest"))
            return ListenableWorker.Result.success()
        } catch (no: NoConnectivityException) {
            // Connectivity failures pass true as a second UpdateFailed argument and skip the
            // LegacyPatchReporter call that the other two branches make.
            gameDataManager.publishState(UpdateState.UpdateFailed("Connectivity Issue - Failed to fetch remote manifest.", true))
            analytics.track(PatchErrorEvent.Failed("No connectivity while fetching remote manifest"))
            return ListenableWorker.Result.success()
        } catch (e: Exception){
            logDebug(LogCategory.PATCHING, "LegacyPatchJob failed to fetch remote manifest. (General)")
            gameDataManager.publishState(UpdateState.UpdateFailed("Failed to fetch remote manifest."))
            LegacyPatchReporter.reportLegacyPatch(
                job = this@LegacyPatchJob,
                message = "Failed to fetch remote manifest.",
                hashMapOf("exceptionMessage" to (e.message ?: "No message"))
            )
            analytics.track(PatchErrorEvent.Failed("Exception while fetching remote manifest: ${e.message}"))
            return ListenableWorker.Result.success()
        }

        logDebug(LogCategory.PATCHING, "LegacyPatchJob using remoteManifest: $remoteManifest")
        // targetVersion is what gets persisted and installed. Whether a download is needed is
        // decided from manifestResp.version.
        val (targetVersion, manifestResp) = remoteManifest

        /* ---------- Download files if we need to ---------- */
        val result = ensureVersionDownloaded(manifestResp, targetVersion, patchResult.isPatched)

        // A failed Result and Result.success(false) are treated alike, leaving the UI in the
        // Default state, except that a low-disk-space state stays for its dialog. An already
        // present version still returns true and runs patchGameFiles.
        if(result.getOrNull() == true) {
            patchGameFiles(patchResult.isPatched)
        } else if (gameDataManager.stateFlowSource.value !is UpdateState.LongProgress) {
            gameDataManager.publishState(UpdateState.Default)
        }

        /* ---------- Finish gracefully ---------- */
        val finishTime = System.currentTimeMillis()
        // Rounds down to whole seconds, so for example 90,500 ms is logged as 90 seconds.
        val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(finishTime - startTime)
        logDebug(LogCategory.PATCHING, "LegacyPatchJob completed. Duration: $durationSeconds seconds")
        return ListenableWorker.Result.success()
    }

    /**
     * Returns success(true) when the manifest's version is already present. Otherwise it returns
     * whatever downloadFiles returns, including its disk-space failure. Any exception thrown on
     * the way becomes Result.failure, so doWork never sees it.
     */
    suspend fun ensureVersionDownloaded(manifest: ManifestResponse, version: String, preload: Boolean): kotlin.Result<Boolean> {
        return try {

            Timber.logDebugCategory(LogCategory.PATCHING, " Download Latest Version: ${manifest.version}")

            // The check uses manifest.version, not the version parameter that is stored and later
            // installed.
            if (gameManifestManager.hasVersion(manifest.version)) {
                Timber.logDebugCategory(LogCategory.PATCHING, " Already has Version: ${manifest.version}")
                gameDataManager.publishState(UpdateState.GameUpdatedAndReadyToPlay)
                kotlin.Result.success(true)
            } else {

                Timber.logDebugCategory(LogCategory.PATCHING, " Does not have Version: ${manifest.version}")

                // Both fields must be set before downloading, because patchGameFiles reads them,
                // not its own parameters.
                manifestVersion = version
                manifestResponse = manifest

                gameDataManager.publishState(UpdateState.DownloadingUpdate(0L))
                downloadFiles(manifest, version, preload)
            }
        } catch (e: Exception) {
            // The stack trace is only printed; the caller sees just the failure result.
            e.printStackTrace()
            kotlin.Result.failure(e)
        }
    }

    /**
     * Steps run in a fixed order: delete, unzip, patch, verify and install, then cleanup. Each
     * later step reads temp files produced by the earlier ones. Any failing step publishes
     * UpdateFailed, completes completionJob and returns before the installed manifest is updated.
     */
    suspend fun patchGameFiles(preload: Boolean) {
        Timber.logDebugCategory(LogCategory.PATCHING, "Finished all Downloads, handling completion...")
        val localManifestResponse = manifestResponse

        // With no manifest there is nothing to apply, so no state is published and the job just
        // completes.
        if(localManifestResponse == null) {
            completionJob.complete()
            return
        }

        val installedVersion = gameManifestManager.getInstalledManifest()?.version
        // If the manifest can patch from the installed version, only its patch entries are used. A
        // preload uses the single initialFiles entry, or else the full list. Otherwise the full
        // list is used, which may be null, and every step then treats null as no files.
        val fileResponse: List<FileResponse>? = when {
            localManifestResponse.canPatchFrom(installedVersion) -> {
                localManifestResponse.getPatchFiles(installedVersion)
            }
            preload -> {
                localManifestResponse.initialFiles?.let { listOf(it) } ?: localManifestResponse.files.orEmpty()
            }
            else -> {
                localManifestResponse.files
            }
        }

        // DELETE

        fileResponse?.filter { it.action == "delete" }?.forEach { file ->
            logDebug(LogCategory.PATCHING, "DELETE ACTION - Handling of Deleting file: ${file.path}")

            // Delete entries act on the install location. A null path is skipped silently, and a
            // failed delete is only logged, so the run goes on either way.
            val filePath = patcherPaths.getDownloadPath(file.destination)
            if(filePath != null) {
                if(patcherNgDataManipulator.deleteFile(filePath)){
                    logDebug(LogCategory.PATCHING, "DELETE ACTION - $filePath deleted successfully.")
                } else {
                    logDebug(LogCategory.PATCHING, "DELETE ACTION - $filePath could not be deleted.")
                }
            }
        }

        // UNZIP
        val unzipResult = fileResponse?.filter { it.uncompress }?.let { unzipFiles(it) } ?: true
        // A null file list counts as a successful unzip, because the elvis above falls back to
        // true.
        if(!unzipResult) {
            gameDataManager.publishState(UpdateState.UpdateFailed("Failed to update game."))
            analytics.track(PatchErrorEvent.Failed("Failed to unzip downloaded files"))
            completionJob.complete()
            return
        }

        // PATCH
        val failedPatch = fileResponse
            ?.filter { it.isPatch }
            ?.firstOrNull { fileMeta ->
            val tempPath = patcherPaths.getTempPath(
                if (fileMeta.uncompress) fileMeta.destination + ".diff" else fileMeta.path
            )
                ?: throw IOException("Failed to get temporary files path.")

            // The patch is read from destination + ".diff" for compressed entries, which is where
            // unzipFiles writes patch entries, and from the downloaded path otherwise. firstOrNull
            // stops at the first entry whose patch throws PatchException. Other exceptions, such
            // as the IOException for a missing temp path, leave patchGameFiles and doWork.
            try {
                patchFile(fileMeta, tempPath)
                false
            } catch (e: PatchException) {
                true
            }
        }

        // Files patched before the failing entry are not rolled back.
        if(failedPatch != null) {
            gameDataManager.publishState(UpdateState.UpdateFailed("Failed to update game."))
            analytics.track(PatchErrorEvent.Failed("Failed to patch file: ${failedPatch.destination}"))
            completionJob.complete()
            return
        }

        // INSTALL

        val filesToInstall = if (preload || fileResponse == null) emptyList()
            else fileResponse.filter { it.action == "install" }

        // A preload skips verification, and its install list is empty, so all() on it yields true.
        // A full install installs only after every expanded file passes verification.
        val installSuccess = (
            if (preload) true                           // nothing to verify
            else verifyExpandedFiles(filesToInstall)    // verify only on full installs
        ).let { isOk ->
            if (!isOk) {
                false
            } else {
                // For preload, no files are installed
                filesToInstall.all { fileMeta ->
                    val pathTempFile = patcherPaths.getTempPath(
                        fileMeta.destination.removePrefix("/")
                    )!!
                    // The !! turns a null temp or install path into a NullPointerException that
                    // leaves patchGameFiles.
                    val pathInstallFile = patcherPaths.getDownloadPath(
                        fileMeta.destination.removePrefix("/")
                    )!!
                    // all() stops at the first false. For three files where the second fails, the
                    // first stays installed and the third is never tried.
                    val result = patcherNgDataManipulator.installFile(pathTempFile, pathInstallFile)
                    if (!result) {
                        logError(LogCategory.PATCHING, null, "INSTALL ACTION - Failed to install file: ${fileMeta.destination}")
                        LegacyPatchReporter.reportLegacyPatch(
                            job = this@LegacyPatchJob,
                            message = "Failed to install file.",
                            hashMapOf("file" to fileMeta.destination),
                        )
                    }
                    result
                }
            }
        }

        // A failed install leaves the previous installed manifest and version in place, because
        // they are written only after this check.
        if(!installSuccess) {
            gameDataManager.publishState(UpdateState.UpdateFailed("Failed to update game."))
            analytics.track(PatchErrorEvent.Failed("Failed to install downloaded files"))
            completionJob.complete()
            return
        }

        // CLEANUP

        gameManifestManager.setInstalledManifest(localManifestResponse)
        // manifestVersion was set either by ensureVersionDownloaded or from the persisted
        // downloading version. If neither happened, the !! throws here.
        gameManifestManager.setInstalledVersion(manifestVersion!!)

        // Clearing these means a later job's constructor starts with null fields, so that job's
        // patchGameFiles does nothing until a new download is persisted.
        gameManifestManager.clearDownloadingManifest()
        gameManifestManager.clearDownloadingVersion()
        gameManifestManager.clearDownloadingTotalSize()

        // Update installed manifest file
        installedManifest.writeManifest(ContentManifest(manifestVersion!!, localManifestResponse))

        // Only files of the new manifest's full list are kept. Entries are compared as path
        // strings against the absolute paths of the files found in the folder.
        val filesToKeep = localManifestResponse.files?.map {
            patcherPaths.getDownloadPath(it.destination)
        } ?: emptyList()

        logDebug(LogCategory.PATCHING, "CLEANUP - Files to keep: $filesToKeep")

        // The !! throws if no pack folder path can be built, and this happens after the new
        // manifest has already been recorded.
        val packPath = patcherPaths.getDownloadPath("/PackFiles")!!
        val filesInFolder = patcherNgDataManipulator.listFiles(packPath)

        logDebug(LogCategory.PATCHING, "CLEANUP - Files in folder: ${filesInFolder.map { it.absolutePath }}.")

        // Any file in the pack folder whose absolute path is not exactly one of the kept paths is
        // deleted, without checking the result.
        filesInFolder.map { it.absolutePath }
            .filterNot { filesToKeep.contains(it) }
            .forEach { fileToDelete ->
                logDebug(LogCategory.PATCHING, "CLEANUP - Deleting file not in manifest: $fileToDelete")
                patcherNgDataManipulator.deleteFile(fileToDelete)
            }

        // The whole temp directory is removed, discarding the downloaded archives, diffs and
        // expanded files.
        val temporaryFilesPath: String? = patcherPaths.getTempPath(null)

        if(temporaryFilesPath != null) {
            logDebug(LogCategory.PATCHING, "CLEANUP - Deleting temporary files.")
            patcherNgDataManipulator.deleteDirectory(temporaryFilesPath)
        }

        // Completion is tracked and published only after install and cleanup have both run.
        analytics.navigate(Destination.Patch.Completed)
        gameDataManager.publishState(UpdateState.GameUpdatedAndReadyToPlay)
        completionJob.complete()
    }

    /**
     * Applies the diff at tempFilePath to the installed file, which is both the patch input and
     * the output location. Any result other than PatchResultOK publishes CorruptGameFiles and
     * throws PatchException, which the patch loop in patchGameFiles catches.
     */
    @Throws(IOException::class)
    suspend fun patchFile(file: FileResponse, tempFilePath: String ) {
        // Destination is where the installFilePath ends up, but also where we get the original file
        val installFilePath = patcherPaths.getDownloadPath(file.destination)
            ?: throw IOException("Failed to get game install path.")

        logDebug(LogCategory.PATCHING, "Patching ${installFilePath} to destination: ${tempFilePath}")
        // A null install path throws IOException before this call, and that exception is not the
        // one the patch loop catches.
        val patchResult = patcherNgDataManipulator.applyPatchResult(tempFilePath, installFilePath)
        if (patchResult != PatchResult2.PatchResultOK) {
            logDebug(LogCategory.PATCHING, "Patch Result $patchResult - Failure")
            analytics.track(PatchErrorEvent.PatchFailed)
            gameDataManager.publishState(UpdateState.CorruptGameFiles)
            throw PatchException(tempFilePath, installFilePath, patchResult)
        }
    }

    /**
     * Persists the downloading manifest and version, picks the files to fetch, checks free space,
     * then hands one DownloadRequest per file to the downloader. Its result goes back unchanged
     * through ensureVersionDownloaded to doWork.
     */
    @Throws(IOException::class)
    suspend fun downloadFiles(response: ManifestResponse, version: String, preload: Boolean): kotlin.Result<Boolean> {

        analytics.navigate(Destination.Patch.Started)

        Timber.logDebugCategory(LogCategory.PATCHING, " Manifest: \n $response")

        Timber.logDebugCategory(LogCategory.PATCHING, " Manifest version: \n $response")

        // Persisted before any download, so a later instance of this job starts with these values
        // in its fields.
        gameManifestManager.setDownloadingManifest(response)
        gameManifestManager.setDownloadingVersion(version)

        // "Unknown" stands in when nothing is installed and is passed to canPatchFrom and
        // getPatchFiles.
        val installedVersion = gameManifestManager.getInstalledManifest()?.version ?: "Unknown"

        // Delete entries are left out because they have nothing to download. patchGameFiles
        // handles them from its own list.
        val filesToDownload: List<FileResponse> = if (response.canPatchFrom(installedVersion)) {
            Timber.logDebugCategory(LogCategory.PATCHING, " [Game Patching] Can patch, will only patch rather than full download of files.")
            response.getPatchFiles(gameManifestManager.getInstalledManifest()?.version ?: "Unknown")
                .filter { it.action != "delete" }
        } else {
            Timber.logDebugCategory(LogCategory.PATCHING, " [Game Patching] Full download & install required.")
            // preload matters only on the full-download route. There it replaces the whole list
            // with the single initialFiles entry, when one exists.
            val initialFiles = if (preload) {
                response.initialFiles
            } else null
            initialFiles?.let { listOf(it) } ?: response.files.orEmpty()
        }

        filesToDownload.forEach {
            Timber.logDebugCategory(LogCategory.PATCHING, " [Game Patching] File to work with: ${it.path}")
        }

        // Disk Space

        val requiredSpace = response.determineDownloadSize(filesToDownload)
        // On a shortfall the required and missing sizes are published in MB and stay published
        // for the low-space dialogs. Example: 3,000,000,000 bytes required with 1,000,000,000
        // available reports 2,000,000,000 bytes missing.
        if (!diskSpaceUtil.hasEnoughSpace(requiredSpace)) {
            val missingSpaceMb = diskSpaceUtil.bytesToMegabytes(requiredSpace - diskSpaceUtil.getAvailableBytes())
            val requiredSpaceMb = diskSpaceUtil.bytesToMegabytes(requiredSpace)
            gameDataManager.publishState(UpdateState.LongProgress(requiredSpaceMb, missingSpaceMb))
            analytics.track(PatchErrorEvent.NotEnoughSpace)
            // The shortfall completes completionJob and returns a failure. doWork then leaves the
            // LongProgress state in place instead of resetting to Default.
            completionJob.complete()
            Timber.logDebugCategory(LogCategory.PATCHING, " [Game Patching] Not enough space available to download update. Required: $requiredSpace, Available: ${diskSpaceUtil.getAvailableBytes()}")
            return kotlin.Result.failure(IOException("Not enough disk space available to download update."))
        }

        // Get Overall Download Size
        val totalDownloadSize = filesToDownload.sumOf {
            // Compressed entries count their compressed size and plain ones their uncompressed
            // size; a missing size counts as 0. For example, a 40 MB archive that expands to 100
            // MB plus a 10 MB plain file gives 50 MB.
            if(it.uncompress) {
                it.compressed_size ?: 0L
            } else {
                it.uncompressed_size ?: 0L
            }
        }

        // The total is persisted and published so progress can be shown against it.
        gameManifestManager.downloadingTotalSize = totalDownloadSize
        gameDataManager.publishState(UpdateState.DownloadingUpdate(totalDownloadSize))

        val initialFileList = filesToDownload.map { file ->
            val url: String = environmentManager.getEnvironment().fileUrl(version, file.path)
            // Each file lands at the temp path of its path, which is the same key unzipFiles reads
            // from.
            val filePath: String = patcherPaths.getTempPath(file.path) ?: throw IOException("Failed to get temporary files path.")
            val networkType: NetworkType = NetworkType.NOT_REQUIRED

            // hashing differs whether already compressed or not
            val crc: Long? = if(file.uncompress) {
                // The expected CRC matches the bytes actually downloaded: the compressed form for
                // archives, the plain bytes otherwise.
                file.compressed_crc32
            } else {
                file.uncompressed_crc32
            }

            logDebug(LogCategory.PATCHING, "Trying to download file: %s to %s", url, filePath)
            DownloadRequest(
                url,
                crc,
                filePath,
            )
        }

        // The listener receives this job and the total size so it can turn download callbacks into
        // progress.
        val downloaderStateListener = DownloaderStateListener(
            this,
            totalDownloadSize
        )

        return fuelDownloaderV2.downloadMultipleFiles(initialFileList, downloaderStateListener)
    }

    /**
     * Extracts each compressed entry in list order and stops at the first failure. Files already
     * extracted are left in place. Initial-manifest files expand straight into the install
     * location. Other files expand into the temp area at their destination, with ".diff" added for
     * patches, where the patch, verify and install steps look for them.
     */
    suspend fun unzipFiles(files: List<FileResponse>): Boolean {
        val filesToUnzip = files.filter { it.uncompress }

        // Progress is published before each file, so three files publish 0/3, 0/3, 1/3 and 2/3;
        // 3/3 is never published.
        gameDataManager.publishState(UpdateState.IntProgress(0, filesToUnzip.size))

        try {
            filesToUnzip.forEachIndexed { progress, file ->

                gameDataManager.publishState(UpdateState.IntProgress(progress, filesToUnzip.size))

                val tempPath = patcherPaths.getTempPath(file.path) ?: throw IOException("Failed to get temporary files path.")

                // Get the right extension
                val destinationPath = when(file is InitialManifestFile) {
                    true -> {
                        patcherPaths.getDownloadPath(file.destination) ?: throw IOException("Failed to get game install path.")
                    }
                    false -> {
                        var extension = ""

                        if(file.isPatch) {
                            extension = ".diff"
                        }

                        patcherPaths.getTempPath(file.destination + extension) ?: throw IOException("Failed to get temporary files path.")
                    }
                }

                // Both paths are made absolute before being handed to decompressFile.
                val result = patcherNgDataManipulator.decompressFile(File(tempPath).absolutePath, File(destinationPath).absolutePath)

                if (!result) {
                    logDebug(LogCategory.PATCHING, "Failed to unzip $tempPath to ${destinationPath}")
                    LegacyPatchReporter.reportLegacyPatch(
                        this@LegacyPatchJob,
                        "Failed to unzip file.",
                        hashMapOf("file" to tempPath)
                    )
                    // This return leaves unzipFiles itself, not just the forEachIndexed lambda,
                    // because forEachIndexed is inline.
                    return false
                }

                logDebug(LogCategory.PATCHING, "Finished unzipping $tempPath to $destinationPath")
            }
            logDebug(LogCategory.PATCHING, "Finished unzipping & patching (1).")
            return true
        } catch(unzipException: UnzipException) {
            val fields = hashMapOf(
                "file" to unzipException.zipPath,
                "cause" to (unzipException.cause?.message ?: "No message"),
            )
            // The zip path and the cause's message are attached as Sentry tags around the report.
            Sentry.withScope(SentryTagsApplier(fields, unzipException))

            logError(LogCategory.PATCHING, unzipException, "Failed to unzip file.")
            return false
        } catch(patchException: PatchException) {
            val fields = hashMapOf(
                "fileToPatch" to patchException.fileToPatch,
                "patchFile" to patchException.patchFile,
                "patchResult" to patchException.patchResult.name,
                "cause" to "No message",
            )
            // The patch result name and both file paths are sent as Sentry tags.
            Sentry.withScope(SentryTagsApplier(fields, patchException))

            logError(LogCategory.PATCHING, patchException, "Failed to patch file. [File=${patchException.fileToPatch}, Patch Code=${patchException.patchResult.name}]")
            return false
        } catch (e: Exception) {
            Timber.d(e)
            Sentry.captureException(e)
            return false
        }
    }

    /**
     * Checks the CRC32 of each expanded temp file at its destination against uncompressed_crc32
     * and returns false at the first mismatch. Entries without a CRC pass. When verifyFlow is
     * true, it returns true without reading any file.
     */
    suspend fun verifyExpandedFiles(files: List<FileResponse>): Boolean {

        // Verify Files

        logDebug(LogCategory.PATCHING, "Verifying Expanded Files")
        // VerifyProgress(1, n) is published even when verification is then skipped or the list is
        // empty, as in 1 of 0.
        gameDataManager.publishState(UpdateState.VerifyProgress(1, files.size))

        val fileVerifier = GameFilesVerifier()

        if(remoteConfiguration.verifyFlow.value){
            return true
        }

        // Holds the entry being checked so the IOException handler can name it.
        var currentFile: FileResponse? = null

        try {
            files.forEachIndexed { i, file ->
                currentFile = file

                gameDataManager.publishState(UpdateState.VerifyProgress(i + 1, files.size))

                // This is the same temp location that the install step reads from.
                val expandedFilePath =  patcherPaths.getTempPath(file.destination) ?: throw IOException("Failed to get temporary files path.")

                val expandedFileCorrect = file.uncompressed_crc32?.let {
                    // The CRC is converted with toLong before being passed to verifyFile.
                    fileVerifier.verifyFile(File(expandedFilePath), it.toLong())
                } ?: true
                if (!expandedFileCorrect) {
                    // Handle Incorrect CRC for Expanded File
                    logDebug(LogCategory.PATCHING, "Failed to verify CRC for EXPANDED file: ${file.path}")
                    LegacyPatchReporter.reportLegacyPatch(
                        this@LegacyPatchJob,
                        "Failed to verify CRC of EXPANDED file.",
                        hashMapOf("file" to file.path, "expectedCRC" to file.uncompressed_crc32.toString())
                    )
                    // Returns from verifyExpandedFiles, not from the lambda, so the remaining
                    // files are not checked.
                    return false
                }
            }
        } catch(e: IOException) {
            logError(LogCategory.PATCHING, e,"IOException while verifying EXPANDED file: ${currentFile?.path}")
            LegacyPatchReporter.reportLegacyPatch(
                this@LegacyPatchJob,
                "Failed to verify CRC of EXPANDED file due to IOException",
                hashMapOf("extraMessage" to "[File=${currentFile?.path} FileNotFoundException]", "exceptionMessage" to (e.message ?: "No message"))
            )
            return false
        }

        return true
    }

    companion object {
        /**
         * One fixed ID, so each run replaces the same progress notification.
         */
        private const val NOTIFICATION_ID = 1
    }
}

/*
 * Connects Fetch download callbacks to the game update flow held by GameDataManager. Most
 * callbacks only log, and several also launch a status count on the manager's coroutine scope.
 * When a download completes, the listener checks its group for queued or downloading work; once
 * none is left, it runs completion once for that group: it unzips flagged files, CRC-checks the
 * installed files, then records the new manifest or reports failure. The handledGroups set is
 * shared by all callbacks, and onQueued clears a group so a later batch in that group can complete
 * again.
 */
package com.quadavex.ssom.gamedata

import com.quadavex.ssom.networking.data.FileResponse
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2.Error
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import timber.log.Timber

class GameDataFetchListener(
    private val manager: GameDataManager
) : FetchListener {
    // Groups whose completion has been handled; a group is cleared again when it queues new work.
    private val handledGroups: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    override fun onAdded(download: Download) {
        Timber.d("[GameDataManagerViewModel] fetch listener onAdded: $download - group: ${download.group}")
        // The status count runs asynchronously, so this callback returns before the counts are
        // logged.
        manager.coroutineScope.launch { printStatus() }
    }

    override fun onCancelled(download: Download) {
        Timber.d("[GameDataManagerViewModel] fetch listener onCancelled: $download")
    }

    override fun onCompleted(download: Download) {
        Timber.d("[GameDataManagerViewModel] fetched listener onCompleted: $this - group: ${download.group}")
        // Every completed download runs this check; only the first one that finds nothing pending
        // triggers completion handling.
        manager.coroutineScope.launch {
            printStatus()
            // Completion is handled once nothing in the group is left queued or downloading
            val pending = manager.fetch.getDownloadsWithStatusAsync(Status.QUEUED, download.group) +
                manager.fetch.getDownloadsWithStatusAsync(Status.DOWNLOADING, download.group)
            // Only queued and downloading downloads count as pending, so a group whose remaining
            // downloads have failed or paused is still treated as finished.
            if (pending.isEmpty() && handledGroups.add(download.group)) {
                handleCompletedDownload()
            }
        }
    }

    override fun onDeleted(download: Download) {
        Timber.d("[GameDataManagerViewModel] fetch listener onDeleted: $download")
    }

    override fun onDownloadBlockUpdated(
        download: Download,
        downloadBlock: DownloadBlock,
        totalBlocks: Int
    ) {
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        // The failure message is built from the download's own file and error fields, and the
        // event is captured before the status counts are logged.
        manager.coroutineScope.launch {
            manager.captureFailedUpdateEvent(
                "Failed to download file. [File=${download.file}, Error=${download.error}]"
            )
            printStatus()
        }
    }

    override fun onPaused(download: Download) {
        Timber.d("[GameDataManagerViewModel] fetch listener onPaused: $download")
    }

    override fun onProgress(
        download: Download,
        etaInMilliSeconds: Long,
        downloadedBytesPerSecond: Long
    ) {
        manager.coroutineScope.launch { printStatus() }
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
        Timber.d(
            "[GameDataManagerViewModel] fetch listener onQueued: $download, waitingOnNetwork: $waitingOnNetwork - group: ${download.group}"
        )
        // Without this removal, a group that finished once would stay marked, and a new batch
        // queued under the same group would never reach completion handling.
        handledGroups.remove(download.group)
        manager.coroutineScope.launch { printStatus() }
    }

    override fun onRemoved(download: Download) {
        Timber.d("[GameDataManagerViewModel] fetch listener onRemoved: $download")
    }

    override fun onResumed(download: Download) {
        Timber.d("[GameDataManagerViewModel] fetch listener onResumed: $download")
    }

    override fun onStarted(
        download: Download,
        downloadBlocks: List<DownloadBlock>,
        totalBlocks: Int
    ) {
        Timber.d("[GameDataManagerViewModel] fetch listener onStarted: $download")
        manager.coroutineScope.launch { printStatus() }
    }

    override fun onWaitingNetwork(download: Download) {
        Timber.d("[GameDataManagerViewModel] fetch listener onWaitingNetwork: $download")
    }

    suspend fun handleCompletedDownload() {
        Timber.d("[GameDataManagerViewModel] Finished all Downloads, handling completion...")
        // Posted before unzipping and verification, so observers see downloading as finished
        // whether or not the install later succeeds.
        manager.finishedDownloading.postValue(true)

        // With no manifest pending, only the finished flag is posted and the update state is left
        // unchanged.
        manager.manifestToBeDownloaded?.let { manifestToBeDownloaded ->
            val previouslyInstalledManifest = manager.gameManifestManager.getInstalledManifest()

            // The installed version may be null when nothing is installed yet; if patching from it
            // is not possible, the full file list is used instead.
            val patchableFilesToInstall = if (manifestToBeDownloaded.canPatchFrom(previouslyInstalledManifest?.version)) {
                manifestToBeDownloaded.getPatchFiles(previouslyInstalledManifest?.version)
            } else {
                manifestToBeDownloaded.files
            }

            // A null file list skips both the unzip and the filtering that follows.
            val filesToUncompress = patchableFilesToInstall?.filter {
                it.uncompress
            }

            filesToUncompress?.let {
                manager.unzipAll(it)
            }

            // Only entries whose action is "install" are checked against their uncompressed CRC;
            // other entries are unzipped but not verified.
            val extractedFilesToInstall = patchableFilesToInstall?.filter { file ->
                file.action == "install"
            }

            // A null list is passed through, and verifyExpandedFiles then returns true without
            // checking anything.
            val expandedFilesAreVerified =
                verifyExpandedFiles(extractedFilesToInstall)

            if (expandedFilesAreVerified) {
                manager.gameManifestManager.setInstalledManifest(manifestToBeDownloaded)
                // This requires versionToBeDownloaded to be set; the non-null assertion throws,
                // and the steps after it do not run, if it is null.
                manager.gameManifestManager.setInstalledVersion(manager.versionToBeDownloaded!!)
                // The downloading markers are cleared only after the installed manifest and
                // version are stored.
                manager.gameManifestManager.clearDownloadingManifest()
                manager.gameManifestManager.clearDownloadingVersion()
                manager.gameManifestManager.clearDownloadingTotalSize()

                manager.tracker.patchFinished(true)

                manager.updateState(GameUpdateState.GameUpdatedAndReadyToPlay)
            } else {
                manager.tracker.patchFinished(false)
                manager.updateState(GameUpdateState.GameFailedToUpdate("Failed to update game."))
            }
        }
    }

    // CRC Check on expanded files
    suspend fun verifyExpandedFiles(filesToVerify: List<FileResponse>?): Boolean {
        Timber.d("[GameDataManagerViewModel] [VERIFY] Verifying Expanded Files")
        // Progress starts at file 1 before the loop; a null list reports 0 total files.
        manager.updateState(
            GameUpdateState.VerifyingInstalledFiles(
                currentFile = 1,
                totalFiles = filesToVerify?.size ?: 0
            )
        )

        val rootPath = manager.environmentManager.getDownloadRootPath()
        val fileVerifier = GameFilesVerifier()

        // The loop stops at the first file that fails; for example, with five files and a bad
        // third file, the last state is 3 of 5 and false is returned.
        filesToVerify?.forEachIndexed { index, file ->
            try {
                manager.updateState(
                    GameUpdateState.VerifyingInstalledFiles(
                        currentFile = index + 1,
                        totalFiles = filesToVerify.size
                    )
                )

                // The path is joined by plain string concatenation, so any separator between root
                // and destination has to come from one of the two strings.
                val filePath = rootPath + file.destination
                val fileToVerify = File(filePath)

                // The expected value is the uncompressed CRC because the file on disk is the
                // expanded copy.
                val expectedChecksum = file.uncompressed_crc32
                val isExpandedFileVerified =
                    fileVerifier.verifyFile(fileToVerify, expectedChecksum)

                if (!isExpandedFileVerified) {
                    manager.captureFailedUpdateEvent(
                        "Failed to verify CRC of EXPANDED file. [File=${file.path}, Expected CRC=${expectedChecksum}]"
                    )
                    return false
                }
            } catch (e: IOException) {
                manager.captureFailedUpdateEvent(
                    e.message ?: "Failed to verify CRC of EXPANDED file. [File=${file.path} FileNotFoundException]"
                )
                return false
            }
        }

        // Also returned for a null or empty list.
        return true
    }

    /**
     * It counts downloads in the pending manifest's group, or group 0 when no manifest is set, not
     * the group of the callback that triggered it, and it only logs the counts.
     */
    suspend fun printStatus() {
        val queuedValues = manager.fetch.getDownloadsWithStatusAsync(
            Status.QUEUED,
            manager.manifestToBeDownloaded?.manifestUniqueId() ?: 0
        )

        val downloadingValues = manager.fetch.getDownloadsWithStatusAsync(
            Status.DOWNLOADING,
            manager.manifestToBeDownloaded?.manifestUniqueId() ?: 0
        )

        val completedValues = manager.fetch.getDownloadsWithStatusAsync(
            Status.COMPLETED,
            manager.manifestToBeDownloaded?.manifestUniqueId() ?: 0
        )

        val errorValues = manager.fetch.getDownloadsWithStatusAsync(
            Status.FAILED,
            manager.manifestToBeDownloaded?.manifestUniqueId() ?: 0
        )

        Timber.d(
            "[GameDataManagerViewModel] fetched listener status: Q: ${queuedValues.size} D: ${downloadingValues.size} - C: ${completedValues.size} - E: ${errorValues.size}"
        )
    }
}

package com.quadavex.ssom.gamedata

import android.content.Context
import com.hadilq.liveevent.LiveEvent
import com.quadavex.ssom.engine.patch
import com.quadavex.ssom.firebase.RemoteConfig
import com.quadavex.ssom.firebase.Tracker
import com.quadavex.ssom.gamedata.patching.DiskSpaceUtil
import com.quadavex.ssom.gamedata.patching.ZipFileHandler
import com.quadavex.ssom.navigation.data.LoginData
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.data.FileResponse
import com.quadavex.ssom.networking.data.ManifestResponse
import com.quadavex.ssom.networking.exception.NoConnectivityException
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Manages game data downloading, installation, and updates.
 *
 * Responsibilities:
 * - Check for game updates
 * - Download game files with Fetch
 * - Install/patch game files
 * - Track installation state
 * - Forward state changes to the notification handler
 */
class GameDataManager @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val gameManifestManager: GameManifestManager,
    private val diskSpaceUtil: DiskSpaceUtil,
    private val zipFileHandler: ZipFileHandler,
    internal val tracker: Tracker,
    internal val environmentManager: EnvironmentManager,
    private val gameDataNotificationHandler: GameDataNotificationHandler,
    internal var coroutineScope: CoroutineScope
) {
    val gameUpdateState = LiveEvent<GameUpdateState>()
    val confirmDownloadUpdateEvent = LiveEvent<Boolean>()
    val gameVersionError = LiveEvent<Exception>()
    val finishedDownloading = LiveEvent<Boolean>()

    /**
     * These three start from the persisted downloading values, so after a process restart they
     * still describe an interrupted download.
     */
    @Suppress("CanBeParameter")
    internal var totalDownloadSize = gameManifestManager.getDownloadingTotalSize()

    @Suppress("CanBeParameter")
    internal var versionToBeDownloaded = gameManifestManager.getDownloadingVersion()

    @Suppress("CanBeParameter")
    internal var manifestToBeDownloaded = gameManifestManager.getDownloadingManifest()

    /**
     * Property initializers run in declaration order, so this must stay above fetch, which
     * registers it at 78.
     */
    private val fetchListener: FetchListener = createFetchListener(this)

    /**
     * At most 8 files download at once.
     */
    private val fetchConfiguration: FetchConfiguration = FetchConfiguration.Builder(context)
        .setDownloadConcurrentLimit(8)
        .build()

    internal val fetch: Fetch = Fetch.getInstance(fetchConfiguration).apply {
        addListener(fetchListener)
    }

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /**
     * Optional listener for game data state changes.
     */
    var listener: GameDataStateListener? = null

    /**
     * Interface for listening to game data state changes.
     */
    interface GameDataStateListener {
        /**
         * Called when download confirmation is required.
         */
        fun onRequestDownloadConfirmation()
    }

    companion object {
        const val INSTALLED_VERSION_KEY = "installed_version"
        const val INSTALLED_MANIFEST_KEY = "installed_manifest"
        const val DOWNLOADING_VERSION_KEY = "downloading_version"
        const val DOWNLOADING_MANIFEST_KEY = "downloading_manifest"
        const val DOWNLOADING_TOTAL_SIZE_KEY = "downloading_total_size"
    }

    /**
     * Reports a failed update event to Sentry with the provided event message.
     *
     * @param eventMessage A description of the event that caused the failed update.
     */
    internal fun captureFailedUpdateEvent(eventMessage: String) {
        val event = SentryEvent().apply {
            message = Message().apply {
                message = eventMessage
            }
            level = SentryLevel.WARNING
            logger = GameDataManager::class.java.name
        }
        Sentry.captureEvent(event)
    }

    /**
     * Calculates the total size of the provided list of files in megabytes.
     *
     * @param files A list of FileResponse objects representing the files to calculate the total size of.
     * @return The total size of the files in megabytes.
     */
    private fun calculateTotalSize(files: List<FileResponse>): Long {
        // Bytes are summed first and the total is divided once, so files under 1 MiB still count.
        // Three files of 1,500,000 bytes give 4, matching how calculateTotalDownloaded divides.
        return files.sumOf { it.compressed_size?.toLong() ?: 0L } / (1024L * 1024L)
    }

    /**
     * Calculates the total size of the downloaded files in megabytes.
     *
     * @return The total size of the downloaded files in megabytes.
     */
    internal suspend fun calculateTotalDownloaded(): Long {
        val fetch = fetch
        // The group id is the one every request of this manifest gets at 352, so the downloaded
        // amount covers only this update's files. With no manifest, group 0 is queried.
        val manifestUniqueId = manifestToBeDownloaded?.manifestUniqueId() ?: 0
        val totalDownloadedAmount = fetch.getDownloadedAmountAsync(manifestUniqueId).toLong()
        // Bytes are divided by 1,048,576, the same unit as totalDownloadSize, so the two can be
        // compared as progress.
        return (totalDownloadedAmount / (1024L * 1024L))
    }

    /**
     * Clears corrupted game files by resetting the installed and downloading version and manifest
     * and removing all files from the game root directory.
     */
    private fun clearCorruptedGameFiles() {
        // Clearing the installed manifest makes the installed version read as "Unknown" on the
        // next download.
        gameManifestManager.clearInstalledManifest()
        gameManifestManager.clearInstalledVersion()
        gameManifestManager.clearDownloadingManifest()
        gameManifestManager.clearDownloadingVersion()
        // Delete everything in the game root
        val gameRootPath = environmentManager.getDownloadRootPath()
        val installedDirectory = File(gameRootPath)
        // listFiles returns null when the root does not exist, and then nothing is deleted.
        installedDirectory.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                file.deleteRecursively()
            } else if (file.isFile) {
                file.delete()
            }
        }
    }

    /**
     * Retries the update process for a given user.
     *
     * @param loggedInUser The user's login data
     * @param clearInstalledFiles Whether to clear already installed files
     */
    suspend fun retryUpdate(loggedInUser: LoginData, clearInstalledFiles: Boolean = false) {
        // Pending downloads are dropped first. The check then runs with confirmed = true, so no
        // confirmation is requested.
        clearDownloadedFiles()
        if (clearInstalledFiles) {
            clearCorruptedGameFiles()
        }
        getLatestVersion(loggedInUser, download = true, confirmed = true)
    }

    /**
     * Clear any downloads that are in progress
     */
    private fun clearDownloadedFiles() {
        fetch.deleteAll()
    }

    /**
     * Retrieves the latest version of the game for the given user, and initiates download if necessary.
     *
     * @param loginData The user's login data
     * @param download Whether to download or just check for updates
     * @param confirmed Whether the download starts without asking for confirmation
     */
    suspend fun getLatestVersion(loginData: LoginData, download: Boolean = false, confirmed: Boolean = false) {
        withContext(Dispatchers.IO + coroutineExceptionHandler) {
            // Start by checking for game update
            updateState(GameUpdateState.CheckingForUpdate)
            try {
                Timber.d("[GameDataManagerViewModel] Loading Version...")

                val launcherConfig = environmentManager.getSelectedEnvironment().getLauncherConfig()
                val serverData = loginData.getProxyServerData()
                // The region is looked up by its id as a string. If the region is missing or has
                // no version, the launcher-wide version is used.
                val regionVersion = launcherConfig.regions?.get(serverData.region_id.toString())?.version ?: launcherConfig.version

                Timber.d("[GameDataManagerViewModel] Region ${serverData.region_id} Version: $regionVersion")

                val manifest = environmentManager.getSelectedEnvironment().getManifest(regionVersion)
                Timber.d("[GameDataManagerViewModel] Manifest version: ${manifest.version}")

                if (gameManifestManager.hasVersion(regionVersion)) {
                    Timber.d("[GameDataManagerViewModel] Already has Version: $regionVersion")
                    updateState(GameUpdateState.GameUpdatedAndReadyToPlay)
                } else {
                    Timber.d("[GameDataManagerViewModel] Does not have Version: $regionVersion")
                    // When download is false, the method only reports that an update exists.
                    if (download) {
                        downloadLatestVersion(manifest, regionVersion, confirmed)
                    } else {
                        updateState(GameUpdateState.UpdateAvailable)
                    }
                }
            } catch (e: NoConnectivityException) {
                updateState(GameUpdateState.CheckingForUpdateFailed)
                Timber.e(e, "[GameDataManagerViewModel] Error NoConnectivityException: ")
            } catch (e: IOException) {
                updateState(GameUpdateState.CheckingForUpdateFailed)
                Timber.e(e, "[GameDataManagerViewModel] Error IOException: ")
            } catch (e: IllegalStateException) {
                updateState(GameUpdateState.CheckingForUpdateFailed)
                Timber.e(e, "[GameDataManagerViewModel] Error ISException: ")
            } catch (e: Exception) {
                updateState(GameUpdateState.CheckingForUpdateFailed)
                Timber.e(e, "[GameDataManagerViewModel] Error Exception: ")
            }
        }
    }

    /**
     * Downloads the latest version of the game based on the provided manifest response.
     *
     * @param manifestResponse The manifest response containing the latest version of the game.
     * @param regionVersion The version to download for the user's region.
     * @param autoDownload Whether to automatically download without user confirmation.
     */
    private suspend fun downloadLatestVersion(manifestResponse: ManifestResponse, regionVersion: String, autoDownload: Boolean = false) {
        try {
            Timber.d("[GameDataManagerViewModel] Download Latest Version: ${manifestResponse.version}")
            // This second check uses the manifest's own version, while the caller checked the
            // region version.
            if (gameManifestManager.hasVersion(manifestResponse.version)) {
                Timber.d("[GameDataManagerViewModel] Already has Version: ${manifestResponse.version}")
                updateState(GameUpdateState.GameUpdatedAndReadyToPlay)
            } else {
                Timber.d("[GameDataManagerViewModel] Does not have Version: ${manifestResponse.version}")
                if (autoDownload) {
                    // These are set before the download starts so progress queries use the new
                    // manifest's group id.
                    versionToBeDownloaded = regionVersion
                    manifestToBeDownloaded = manifestResponse
                    updateState(GameUpdateState.DownloadingUpdate(0, 0))
                    startDownloadingLatestVersion(manifestResponse, regionVersion)
                } else {
                    // Without auto-download, only the listener is told. With no listener set,
                    // nothing happens and the state stays CheckingForUpdate.
                    listener?.onRequestDownloadConfirmation()
                }
            }
        } catch (e: Exception) {
            // Errors here are reported through gameVersionError, not through gameUpdateState.
            e.printStackTrace()
            gameVersionError.postValue(e)
        }
    }

    /**
     * Determines which files to download based on patching capabilities.
     *
     * @param downloadingManifest The manifest for the version being downloaded
     * @param installedManifestVersion The version of the currently installed manifest
     * @return The list of files to download
     */
    private fun determineFilesToDownload(
        downloadingManifest: ManifestResponse,
        installedManifestVersion: String
    ): List<FileResponse> {
        // Patching needs both the remote flag and a manifest able to patch from the installed
        // version. "Unknown", used when nothing is installed, is passed through unchanged.
        return if (RemoteConfig.patchUpdates.value && downloadingManifest.canPatchFrom(installedManifestVersion)) {
            // Patch files only
            Timber.d("[GameDataManagerViewModel] [Game Patching] Can patch, will only patch rather than full download of files.")
            val installedManifestVersion = gameManifestManager.getInstalledManifest()?.version ?: "Unknown"
            downloadingManifest.getPatchFiles(installedManifestVersion)
        } else {
            // Requires full download
            Timber.d("[GameDataManagerViewModel] [Game Patching] Full download & install required.")
            downloadingManifest.files ?: listOf()
        }
    }

    /**
     * Starts downloading the latest version of the game based on the provided manifest response.
     *
     * @param manifestResponse The manifest response containing the latest version of the game.
     * @param regionVersion The version to download for the user's region.
     */
    private fun startDownloadingLatestVersion(manifestResponse: ManifestResponse, regionVersion: String) {
        tracker.patchStarted(
            gameManifestManager.getInstalledManifest()?.version ?: "Unknown",
            regionVersion,
            isFullInstall(manifestResponse.files)
        )
        Timber.d("[GameDataManagerViewModel] Manifest: \n $manifestResponse")
        Timber.d("[GameDataManagerViewModel] Manifest version: \n $manifestResponse")
        val downloadItems = mutableListOf<DownloadItem>()

        // The target manifest and version are persisted before anything is enqueued, so the
        // constructor can read them back if the process dies mid-download.
        gameManifestManager.setDownloadingManifest(manifestResponse)
        gameManifestManager.setDownloadingVersion(regionVersion)

        val installedManifestVersion = gameManifestManager.getInstalledManifest()?.version ?: "Unknown"
        val filesToDownload: List<FileResponse> = determineFilesToDownload(manifestResponse, installedManifestVersion)
        filesToDownload.forEach {
            Timber.d("[GameDataManagerViewModel] [Game Patching] File to work with: ${it.path}")
        }

        val downloadSize = manifestResponse.determineDownloadSize(filesToDownload)
        // When space runs short, nothing is recorded or enqueued. The persisted downloading
        // manifest and version set above remain.
        if (!diskSpaceUtil.isEnoughSpaceAvailable(downloadSize)) {
            abortUpdateDueToInsufficientDiskSpace(downloadSize, diskSpaceUtil.getFreeDiskSpace())
            Timber.d("[GameDataManagerViewModel] [Game Patching] Not enough space available to download update. Required: $downloadSize, Available: ${diskSpaceUtil.getFreeDiskSpace()}")
        } else {
            // The size is persisted so a restarted process can show progress against the same
            // total.
            totalDownloadSize = calculateTotalSize(filesToDownload)
            gameManifestManager.setDownloadingTotalSize(totalDownloadSize)
            updateState(GameUpdateState.DownloadingUpdate(0, totalDownloadSize))

            val requests: MutableList<Request> = mutableListOf()
            filesToDownload.forEach {
                val fileUrl: String = environmentManager.getSelectedEnvironment().fileUrl(regionVersion, it.path)
                Timber.d("[GameDataManagerViewModel] Trying to download file: $fileUrl")
                val pathToSave: String = environmentManager.getDownloadRootPath() + it.path
                Timber.d("[GameDataManagerViewModel] Path to save: $pathToSave")
                when (it.action) {
                    "install" -> {
                        // Check if file exists and if so then delete it
                        val existingFile = File(pathToSave)
                        // An existing file at the download path is removed so the new download
                        // does not land on a stale copy. A failed delete is only logged.
                        if (existingFile.exists()) {
                            Timber.d("[GameDataManagerViewModel] $pathToSave existed, deleting...")
                            val isDeleted = existingFile.delete()
                            if (isDeleted) {
                                Timber.d("[GameDataManagerViewModel] $pathToSave deleted successfully.")
                            } else {
                                Timber.d("[GameDataManagerViewModel] $pathToSave could not be deleted.")
                            }
                        }
                    }
                    "patch" -> {
                        // Patch files are left in place
                    }
                }
                val request = Request(fileUrl, pathToSave).apply {
                    priority = Priority.HIGH
                    // Grouping by manifest lets calculateTotalDownloaded query every file of this
                    // update at once.
                    groupId = manifestResponse.manifestUniqueId()
                    // Downloads may use any network, including metered ones.
                    networkType = NetworkType.ALL
                    // If a request for the same file already exists, Fetch updates it rather than
                    // queuing a second copy.
                    enqueueAction = EnqueueAction.UPDATE_ACCORDINGLY
                    // Each file gets up to 5 automatic retries.
                    autoRetryMaxAttempts = 5
                }
                requests.add(request)
            }
            requests.forEach {
                downloadItems.add(DownloadItem(it.id, it.url, it.file, DownloadStatus.Created))
                fetch.enqueue(
                    it,
                    { updatedRequest: Request ->
                        //Download request enqueued successfully
                        Timber.d("[GameDataManagerViewModel] Download started: $updatedRequest (Group: ${updatedRequest.groupId})")
                    },
                    { error: Error ->
                        //Download request failed
                        Timber.d("[GameDataManagerViewModel] Error downloading file: $error")
                        // An enqueue error for any single file marks the whole update failed,
                        // though the remaining requests are still enqueued.
                        updateState(GameUpdateState.GameFailedToUpdate("Error downloading file: $error"))
                    }
                )
            }
        }
    }

    /**
     * Aborts the update process due to insufficient disk space.
     *
     * @param requiredDiskSpace The required disk space for the update process.
     * @param availableDiskSpace The available disk space on the device.
     */
    private fun abortUpdateDueToInsufficientDiskSpace(requiredDiskSpace: Long, availableDiskSpace: Long) {
        // The shortfall is the requirement minus free space: for example, 500 required with 200
        // free reports 300 extra.
        val extraRequiredDiskSpace = requiredDiskSpace - availableDiskSpace
        val requiredMb = diskSpaceUtil.getDiskSpaceInMegabytes(extraRequiredDiskSpace)
        val totalRequiredMb = diskSpaceUtil.getDiskSpaceInMegabytes(requiredDiskSpace)
        updateState(GameUpdateState.NotEnoughDiskSpace(totalRequiredMb, requiredMb))
    }

    /**
     * Extracts all zip files in the provided list of FileResponses to their corresponding destination directories.
     *
     * @param allFiles A list of FileResponse objects containing the zip files to extract and the destination directories.
     */
    suspend fun unzipAll(allFiles: List<FileResponse>) {
        val unzippableFiles = allFiles.filter { it.uncompress }
        // Progress is reported with a 0-based index, so for 4 archives the last value sent is 3 of
        // 4.
        updateState(GameUpdateState.InstallingUpdate(0, unzippableFiles.size))
        unzippableFiles.forEachIndexed { index, it ->
            try {
                updateState(GameUpdateState.InstallingUpdate(index, unzippableFiles.size))
                val oldFilePath = environmentManager.getDownloadRootPath() + it.path
                // A patch archive extracts next to its target with a ".diff" suffix, so the
                // original stays in place as patch input. An install archive extracts straight
                // onto its destination.
                val newFilePath = environmentManager.getDownloadRootPath() + it.destination + if (it.isPatch()) ".diff" else ""
                val oldFile = File(oldFilePath)
                val newFile = File(newFilePath)
                zipFileHandler.extractZipFile(oldFile, newFile, true)
                Timber.d("[GameDataManagerViewModel] Finished unzipping $oldFilePath to $newFilePath .")
                // Run patcher only after a file has been un-zipped
                if (it.isPatch()) {
                    val fileToPatch = environmentManager.getDownloadRootPath() + it.destination
                    val tempPatchedFile = "$fileToPatch.new"
                    val patchedFile = newFilePath
                    Timber.d("[GameDataManagerViewModel] Patching $fileToPatch with temp: $tempPatchedFile to destination: $patchedFile")
                    // The patcher reads the original and the diff and writes its result to the
                    // ".new" temp file. The original is replaced only after this returns.
                    when (val result = patch(fileToPatch, patchedFile, tempPatchedFile)) {
                        0 -> { // 0 is a success
                            Timber.d("[GameDataManagerViewModel] [Patching] Result 0 - Success")
                        }
                        in 1..7 -> {
                            Timber.d("[GameDataManagerViewModel] [Patching] Result $result} - Failure")
                            // Report it to sentry and skip this file
                            captureFailedUpdateEvent("Failed to patch file. [File=$fileToPatch, Patch Code=$result]")
                            notifyGameFilesCorrupt()
                            // This acts as a continue: the remaining archives are still processed.
                            return@forEachIndexed
                        }
                    }
                    // The original is removed first so the temp file can take its name. A failed
                    // rename is only logged.
                    File(fileToPatch).delete()
                    val fileSuccess = File(tempPatchedFile).renameTo(File(fileToPatch))
                    if (fileSuccess) {
                        Timber.d("[GameDataManagerViewModel] Patching applied successfully for $fileToPatch .")
                    } else {
                        Timber.d("[GameDataManagerViewModel] Patching failed for $fileToPatch .")
                    }
                }
                // The downloaded archive is deleted only after extraction, and patching where
                // needed, reached this point. A file that threw or failed to patch keeps its
                // archive.
                oldFile.deleteRecursively()
            } catch (e: Exception) {
                Timber.e(e)
                Sentry.captureException(e)
            }
        }
        Timber.d("[GameDataManagerViewModel] Finished unzipping & patching.")
    }

    /**
     * Checks whether every file in the list is a full install rather than a patch.
     */
    private fun isFullInstall(filesList: List<FileResponse>?): Boolean {
        // A null list compares null with null and counts as a full install, as does an empty list.
        return filesList?.filter { it.action == "install" }?.size == filesList?.size
    }

    /**
     * Marks the game files as corrupt.
     */
    fun notifyGameFilesCorrupt() {
        updateState(GameUpdateState.CorruptGameFiles)
    }

    /**
     * Updates the current game update state on mainLooper thread.
     *
     * @param state The new state to be updated.
     */
    internal fun updateState(state: GameUpdateState) {
        // postValue allows calls from IO threads. LiveData may merge posts made before the main
        // thread runs, so observers can miss intermediate progress states.
        gameUpdateState.postValue(state)
        gameDataNotificationHandler.updateState(state)
    }
}

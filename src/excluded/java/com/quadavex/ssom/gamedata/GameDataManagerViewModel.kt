/*
 * Checks which game build the player's region should run, fetches that build's manifest and, if
 * the build is not already installed, downloads its files with Fetch. It then extracts them and
 * applies binary patches. Control runs from getLatestVersion to downloadLatestVersion, then
 * through downloadLatestVersionTask, which receives this view model, to
 * startDownloadingLatestVersion, which queues the requests; unzipAll is called separately once
 * files are on disk. Installed and in-progress manifests and versions are kept in
 * gameManifestManager. Every stage is reported to observers through gameUpdateState.
 */
package com.quadavex.ssom.gamedata

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.application.app
import com.quadavex.ssom.engine.patch
import com.quadavex.ssom.firebase.RemoteConfig
import com.quadavex.ssom.gamedata.patching.DiskSpaceUtil
import com.quadavex.ssom.gamedata.patching.DiskSpaceUtilImpl
import com.quadavex.ssom.gamedata.patching.ZipFileHandler
import com.quadavex.ssom.gamedata.patching.ZipFileHandlerImpl
import com.quadavex.ssom.navigation.data.LoginData
import com.quadavex.ssom.networking.data.FileResponse
import com.quadavex.ssom.networking.data.ManifestResponse
import com.quadavex.ssom.networking.exception.NoConnectivityException
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * ViewModel that handles downloading and installing necessary game assets.
 */
class GameDataManagerViewModel(
    private val sharedPreferences: SharedPreferences,
    internal val application: QuadaVexApplication,
    internal val gameManifestManager: GameManifestManager = GameManifestManagerImpl(sharedPreferences),
    private val diskSpaceUtil: DiskSpaceUtil = DiskSpaceUtilImpl(),
    private val zipFileHandler: ZipFileHandler = ZipFileHandlerImpl()
) : ViewModel() {

    companion object {
        /**
         * Stores the manifest of the installed game version.
         */
        const val INSTALLED_MANIFEST_KEY = "installed_manifest"
        const val INSTALLED_VERSION_KEY = "installed_version"

        const val DOWNLOADING_MANIFEST_KEY = "downloading_manifest"
        const val DOWNLOADING_VERSION_KEY = "downloading_version"

        const val GAME_DATA_SHARED_PREFERENCES = "GameDataSharedPreferences"
    }

    /**
     * Values are posted with postValue, so they can be sent from the IO dispatcher and background
     * callbacks; each step of an update is a separate GameUpdateState.
     */
    val gameUpdateState: LiveEvent<GameUpdateState> = LiveEvent()

    val confirmDownloadUpdateEvent: LiveEvent<Boolean> = LiveEvent()

    val gameVersionError: LiveEvent<Exception> = LiveEvent()

    val finishedDownloading: LiveEvent<Boolean> = LiveEvent()

    /**
     * The Game Version to be downloaded.
     */
    internal var versionToBeDownloaded = gameManifestManager.downloadingVersion
    /**
     * Read once from gameManifestManager when the view model is built; later writes to
     * gameManifestManager.downloadingManifest do not change this field.
     */
    internal var manifestToBeDownloaded = gameManifestManager.downloadingManifest

    /**
     * Receives this view model so Fetch events can reach its state; added in init and removed in
     * onCleared.
     */
    private val fetchListener: FetchListener = GameDataFetchListener(this)
    /**
     * Allows up to 8 files to download at the same time.
     */
    private val fetchConfiguration: FetchConfiguration =
        FetchConfiguration.Builder(QuadaVexApplication.instance).setDownloadConcurrentLimit(8).build()
    internal val fetch: Fetch = Fetch.getInstance(fetchConfiguration)

    /**
     * Total size of the current download in whole MiB, set by startDownloadingLatestVersion. It
     * uses the same unit as calculateTotalDownloaded so the two can be compared.
     */
    internal var totalDownloadSize = 0L

    /**
     * Used only by the coroutine in getLatestVersion; the launch in downloadLatestVersion does not
     * install it.
     */
    private val coroutineExceptionHandler = GameDataExceptionHandler(CoroutineExceptionHandler)

    init {
        fetch.addListener(fetchListener)
    }

    /**
     * The listener is removed first so Fetch stops calling back into a cleared view model.
     */
    override fun onCleared() {
        fetch.removeListener(fetchListener)
        super.onCleared()
    }

    /**
     * Sends a warning-level Sentry event, not an exception, tagged with this class name as the
     * logger. Used for rejected file paths and failed patches.
     */
    internal fun captureFailedUpdateEvent(eventMessage: String) {
        val sentryEvent = SentryEvent()
        val message = Message()
        message.message = eventMessage
        sentryEvent.message = message
        sentryEvent.level = SentryLevel.WARNING
        sentryEvent.logger = GameDataManagerViewModel::class.java.name

        Sentry.captureEvent(sentryEvent)
    }

    /**
     * The sizes are summed in bytes and the total is then divided into whole MiB, so files under
     * 1 MiB still count. For example, files of 3,500,000 and 900,000 bytes give 4,400,000 bytes,
     * which is 4. Null entries and null sizes add 0.
     */
    private fun calculateTotalSize(files: List<FileResponse?>): Long {
        return files.fold(0L) { total: Long, next: FileResponse? ->
            total + (next?.compressed_size ?: 0)
        } / (1024 * 1024)
    }

    /**
     * Both paths are made canonical, which resolves ".." and symbolic links, and then the parents
     * of the path are walked up to the filesystem root. For example, with root /data/dl, the path
     * /data/dl/../x becomes /data/x; its parents /data and / never equal the root, so the result
     * is false. The root itself counts as inside. An IOException during canonicalisation also
     * gives false.
     */
    private fun isInsideDownloadRoot(path: String): Boolean {
        return try {
            val root = File(application.downloadRootPath).canonicalFile
            var current: File? = File(path).canonicalFile
            while (current != null) {
                if (current == root) {
                    return true
                }
                current = current.parentFile
            }
            false
        } catch (ioException: IOException) {
            false
        }
    }

    /**
     * Divided into whole MiB to match totalDownloadSize, so partial megabytes are dropped.
     */
    internal suspend fun calculateTotalDownloaded(): Long {
        val totalDownloadedBytes = fetch.getDownloadedAmountAsync()
        return totalDownloadedBytes / (1024 * 1024)
    }

    /**
     * Both the installed and the downloading records are cleared, so neither an old install nor a
     * half-finished download is treated as present afterwards.
     */
    private fun clearCorruptedGameFiles() {
        // Clear the installed manifest so that we can download the latest version
        gameManifestManager.clearInstalledManifest()
        gameManifestManager.clearInstalledVersion()
        gameManifestManager.clearDownloadingManifest()
        gameManifestManager.clearDownloadingVersion()

        val directory = File(application.downloadRootPath)
        // Only the contents of the download root are deleted, not the folder itself; if the root
        // is not a readable directory, listFiles returns null and nothing is removed.
        directory.listFiles()?.forEach { file ->
            when {
                file.isDirectory -> file.deleteRecursively()
                file.isFile -> file.delete()
            }
        }
    }

    /**
     * Any queued or partial downloads are discarded before the new check. download and confirmed
     * are both true, so a missing version is downloaded at once and UpdateAvailable is never
     * posted.
     */
    fun retryUpdate(loggedInUser: LoginData, clearInstalledFiles: Boolean = false) {
        clearDownloadedFiles()
        if (clearInstalledFiles) {
            clearCorruptedGameFiles()
        }

        getLatestVersion(loggedInUser, download = true, confirmed = true)
    }

    private fun clearDownloadedFiles() {
        // Removes every download this Fetch instance tracks, together with its files on storage.
        fetch.deleteAll()
    }

    /**
     * Runs on the IO dispatcher and posts CheckingForUpdate first. The catch blocks differ only in
     * their log text; every failure ends in CheckingForUpdateFailed.
     */
    fun getLatestVersion(loginData: LoginData, download: Boolean = false, confirmed: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            try {
                gameUpdateState.postValue(GameUpdateState.CheckingForUpdate)

                Timber.d("[GameDataManagerViewModel] Loading Version...")
                // The region id is turned into a string key. For example, region 3 uses
                // regions["3"].version if that entry exists; otherwise it falls back to the global
                // config.version.
                val config = QuadaVexApplication.environment().ConfigService().getLauncherConfig()
                val loggedInRegion = loginData.proxyServerData.region_id
                val version = config.regions?.get(loggedInRegion.toString())?.version
                    ?: config.version
                Timber.d("[GameDataManagerViewModel] Region $loggedInRegion Version: $version")

                // The manifest is fetched before the installed check, so a failed request ends in
                // CheckingForUpdateFailed even when this version is already installed.
                val manifestResponse = QuadaVexApplication
                    .environment()
                    .Patching()
                    .getManifest(version)
                Timber.d("[GameDataManagerViewModel] Manifest version: ${manifestResponse.version}")

                // The check uses the version from the launcher config, not
                // manifestResponse.version.
                if (gameManifestManager.hasVersion(version)) {
                    Timber.d("[GameDataManagerViewModel] Already has Version: $version")
                    gameUpdateState.postValue(GameUpdateState.GameUpdatedAndReadyToPlay)
                } else {
                    Timber.d("[GameDataManagerViewModel] Does not have Version: $version")
                    if (download) {
                        // confirmed is passed on as autoDownload.
                        downloadLatestVersion(manifestResponse, version, autoDownload = confirmed)
                    } else {
                        gameUpdateState.postValue(GameUpdateState.UpdateAvailable)
                    }
                }

            } catch (noConnectivityException: NoConnectivityException) {
                gameUpdateState.postValue(GameUpdateState.CheckingForUpdateFailed)
                Timber.e(noConnectivityException, "[GameDataManagerViewModel] Error NoConnectivityException: ")
            } catch (ioException: IOException) {
                gameUpdateState.postValue(GameUpdateState.CheckingForUpdateFailed)
                Timber.e(ioException, "[GameDataManagerViewModel] Error IOException: ")
            } catch (illegalStateException: IllegalStateException) {
                gameUpdateState.postValue(GameUpdateState.CheckingForUpdateFailed)
                Timber.e(illegalStateException, "[GameDataManagerViewModel] Error ISException: ")
            } catch (exception: Exception) {
                gameUpdateState.postValue(GameUpdateState.CheckingForUpdateFailed)
                Timber.e(exception, "[GameDataManagerViewModel] Error Exception: ")
            }
        }
    }

    /**
     * Launches the download of the version described by the given manifest.
     */
    private fun downloadLatestVersion(manifest: ManifestResponse, regionVersion: String?, autoDownload: Boolean = false) {
        // Starts a new coroutine on viewModelScope's default dispatcher, separate from the IO
        // coroutine that called it.
        viewModelScope.launch {
            downloadLatestVersionTask(manifest, this@GameDataManagerViewModel, autoDownload, regionVersion)
        }
    }

    /**
     * The old version is reported as "Unknown" when nothing is installed.
     */
    internal fun startDownloadingLatestVersion(manifest: ManifestResponse, version: String) {
        app().eventTracker.patchStarted(
            oldVersion = gameManifestManager.installedManifest?.version ?: "Unknown",
            newVersion = version,
            isFullInstall = isFullInstall(manifest.files)
        )

        Timber.d("[GameDataManagerViewModel] Manifest: \n $manifest")
        Timber.d("[GameDataManagerViewModel] Manifest version: \n $manifest")
        val downloadItems = mutableListOf<DownloadItem>()

        // The target manifest and version are stored before the disk check, so they stay recorded
        // even when the update is aborted for lack of space.
        gameManifestManager.downloadingManifest = manifest
        gameManifestManager.downloadingVersion = version

        val isPatchUpdateEnabled = RemoteConfig.patchUpdates.value
        val installedVersion = gameManifestManager.installedManifest?.version ?: "Unknown"
        // Only the patch files are downloaded when the remote patchUpdates flag is on and the
        // manifest can patch from the installed version; otherwise every file in the manifest is
        // downloaded. With no installed manifest, "Unknown" is passed to canPatchFrom.
        val filesToWorkWith = if (isPatchUpdateEnabled && manifest.canPatchFrom(installedVersion)) {
            Timber.d("[GameDataManagerViewModel] [Game Patching] Can patch, will only patch rather than full download of files.")
            manifest.getPatchFiles(gameManifestManager.installedManifest?.version ?: "Unknown")
        } else {
            Timber.d("[GameDataManagerViewModel] [Game Patching] Full download & install required.")
            // A null file list becomes empty, so no requests are queued, but DownloadingUpdate(0,
            // 0) is still posted.
            manifest.files ?: listOf()
        }
        filesToWorkWith.forEach {
            Timber.d("[GameDataManagerViewModel] [Game Patching] File to work with: ${it.path}")
        }

        val gameDownloadSize = manifest.determineDownloadSize(filesToWorkWith)
        // The check runs before totalDownloadSize is set and before any request exists, so an
        // abort leaves Fetch untouched.
        if (!diskSpaceUtil.isEnoughSpaceAvailable(gameDownloadSize)) {
            abortUpdateDueToInsufficientDiskSpace(gameDownloadSize, diskSpaceUtil.freeDiskSpace)
            Timber.d("[GameDataManagerViewModel] [Game Patching] Not enough space available to download update. Required: $gameDownloadSize, Available: ${diskSpaceUtil.freeDiskSpace}")
            return
        }
        totalDownloadSize = calculateTotalSize(filesToWorkWith)
        gameUpdateState.postValue(GameUpdateState.DownloadingUpdate(0, totalDownloadSize))

        // Each file is mapped to a Fetch request that saves into the download root. Files whose
        // path resolves outside the root are logged, reported to Sentry and dropped from the list.
        val newDownloadRequests = filesToWorkWith.mapNotNull {
            val downloadUrl = QuadaVexApplication
                .environment()
                .Patching()
                .fileUrl(version, it.path)
            Timber.d("[GameDataManagerViewModel] Trying to download file: $downloadUrl")

            val downloadedFilePath = application.downloadRootPath + it.path
            if (!isInsideDownloadRoot(downloadedFilePath)) {
                Timber.e("[GameDataManagerViewModel] Skipping file outside the download folder: ${it.path}")
                captureFailedUpdateEvent("File path outside the download folder. [File=${it.path}]")
                return@mapNotNull null
            }
            Timber.d("[GameDataManagerViewModel] Path to save: $downloadedFilePath")

            // An existing file marked "install" is deleted first so the download starts from an
            // empty path; "patch" files and other actions keep whatever is on disk.
            when (it.action) {
                "install" -> {
                    val fileToInstall = File(downloadedFilePath)
                    if (fileToInstall.exists()) {
                        Timber.d("[GameDataManagerViewModel] $downloadedFilePath existed, deleting...")
                        val successfullyDeleted = fileToInstall.delete()
                        if (successfullyDeleted) {
                            Timber.d("[GameDataManagerViewModel] $downloadedFilePath deleted successfully.")
                        } else {
                            Timber.d("[GameDataManagerViewModel] $downloadedFilePath could not be deleted.")
                        }
                    }
                }
                "patch" -> {

                }
            }

            // Each request has high priority and may use any network type. If a matching request
            // is already queued, it is updated instead of added again, and a failed download is
            // retried up to 5 times.
            val request = Request(downloadUrl, downloadedFilePath).apply {
                priority = Priority.HIGH
                networkType = NetworkType.ALL
                enqueueAction = EnqueueAction.UPDATE_ACCORDINGLY
                // Auto retry max attempts
                autoRetryMaxAttempts = 5
            }

            request
        }

        newDownloadRequests.forEach {
            downloadItems.add(
                DownloadItem(
                    id = it.id,
                    url = it.url,
                    downloadedFilePath = it.file,
                    status = DownloadStatus.Created
                )
            )
            // Both the success and the error callback launch a coroutine on viewModelScope, so
            // handling continues on its dispatcher rather than inside Fetch's callback.
            fetch.enqueue(it, { updatedRequest ->
                this.viewModelScope.launch {
                    onUpdatedRequest(updatedRequest)
                }
            }, { error ->
                this.viewModelScope.launch {
                    onRequestError(error)
                }
            })
        }
    }

    /**
     * The shortfall is the required size minus the free space. For example, 500,000,000 required
     * and 300,000,000 free gives 200,000,000; both the required size and the shortfall are
     * converted to megabytes for the NotEnoughDiskSpace state.
     */
    private fun abortUpdateDueToInsufficientDiskSpace(requiredDiskSpace: Long, availableDiskSpace: Long) {
        val neededDiskSpace = requiredDiskSpace - availableDiskSpace
        val neededMb = diskSpaceUtil.getDiskSpaceInMegabytes(neededDiskSpace)
        val requiredDiskSpaceMb = diskSpaceUtil.getDiskSpaceInMegabytes(requiredDiskSpace)
        gameUpdateState.postValue(GameUpdateState.NotEnoughDiskSpace(requiredDiskSpaceMb, neededMb))
    }

    /**
     * Extracts all downloaded files that need uncompressing and applies any patches among them.
     */
    suspend fun unzipAll(allFiles: List<FileResponse>) {
        // Only entries marked uncompress are processed. The posted index starts at 0, so with 3
        // files the states are (0,3), (0,3), (1,3), (2,3), and a state for all 3 files done is
        // never posted.
        val filesToUnzip = allFiles.filter { it.uncompress }
        gameUpdateState.postValue(GameUpdateState.InstallingUpdate(0, filesToUnzip.size))
        filesToUnzip.forEachIndexed { index, file ->
            try {
                gameUpdateState.postValue(GameUpdateState.InstallingUpdate(index, filesToUnzip.size))
                val filePath = application.downloadRootPath + file.path
                // A patch archive is extracted beside its target, with ".diff" added to the name.
                // All four paths checked below, including the ".new" temp file, must lie inside
                // the download root.
                val destinationPath = application.downloadRootPath + file.destination + if (file.isPatch) ".diff" else ""
                if (!isInsideDownloadRoot(filePath) ||
                    !isInsideDownloadRoot(destinationPath) ||
                    !isInsideDownloadRoot(application.downloadRootPath + file.destination) ||
                    (file.isPatch && !isInsideDownloadRoot("${application.downloadRootPath}${file.destination}.new"))
                ) {
                    throw IOException("File path outside the download folder: ${file.path} -> ${file.destination}")
                }
                val fileToUnzip = File(filePath)
                val destinationDirectory = File(destinationPath)

                zipFileHandler.extractZipFile(fileToUnzip, destinationDirectory, keepDirectoryStructure = true)

                Timber.d("[GameDataManagerViewModel] Finished unzipping $filePath to $destinationPath .")

                if (file.isPatch) {
                    // We can patch the file now.
                    val oldFilePath = application.downloadRootPath + file.destination
                    val tempFilePath = "${application.downloadRootPath}${file.destination}.new"
                    Timber.d("[GameDataManagerViewModel] Patching $oldFilePath with temp: $tempFilePath to destination: $destinationPath")
                    // patch reads the old file and the extracted diff and writes the result to the
                    // ".new" temp path, returning a status code.
                    val patchResult = patch(oldFilePath, destinationPath, tempFilePath)

                    when (patchResult) {
                        0 -> {
                            Timber.d("[GameDataManagerViewModel] [Patching] Result 0 - Success")
                        }
                        in 1..7 -> {
                            Timber.d("[GameDataManagerViewModel] [Patching] Result $patchResult} - Failure")
                            captureFailedUpdateEvent("Failed to patch file. [File=$oldFilePath, Patch Code=$patchResult]")
                            notifyGameFilesCorrupt()
                            return@forEachIndexed
                        }
                    }

                    // Delete old file.
                    File(oldFilePath).delete()
                    // Rename temp file to old file

                    if (File(tempFilePath).renameTo(File(oldFilePath))) {
                        Timber.d("[GameDataManagerViewModel] Patching applied successfully for $oldFilePath .")
                    } else {
                        Timber.d("[GameDataManagerViewModel] Patching failed for $oldFilePath .")
                    }
                }

                // Remove the downloaded archive.
                fileToUnzip.deleteRecursively()
            } catch (exception: Exception) {
                Timber.e(exception)
                Sentry.captureException(exception)
            }
        }

        Timber.d("[GameDataManagerViewModel] Finished unzipping & patching.")
    }

    /**
     * Returns true when every entry has the action "install". An empty list gives 0 == 0, and a
     * null list gives null == null, so both count as a full install.
     */
    private fun isFullInstall(filesList: List<FileResponse>?): Boolean {
        val isAssumedFullInstall = filesList?.filter {
            it.action == "install"
        }
        return isAssumedFullInstall?.size == filesList?.size
    }

    /**
     * Public so callers outside the class can also report corrupt files; unzipAll uses it when a
     * patch fails.
     */
    fun notifyGameFilesCorrupt() {
        gameUpdateState.postValue(GameUpdateState.CorruptGameFiles)
    }

}

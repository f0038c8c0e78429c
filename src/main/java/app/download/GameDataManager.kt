package app.download

import analytics2.Analytics
import analytics2.PatchErrorEvent
import app.errors.NoConnectivityException
import app.patch.PatchStore
import com.quadavex.ssom.gamedata.GameManifestManager
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.data.ManifestResponse
import kotlinx.coroutines.flow.StateFlow
import patcher.PatchOperations
import patcher.PatcherPaths
import patcher.StorageSpace
import patcher.ng.PatcherNg

/**
 * The game data the lobby and onboarding see: the update state, the check of the installed version
 * against the remote one, and the start, preload, cancel and clearing of game files. The update
 * itself runs in LegacyPatchJob, which publishes its progress here.
 */
class GameDataManager(
    private val gameVersionStore: GameManifestManager,
    private val storageSpace: StorageSpace,
    private val environmentManager: EnvironmentManager,
    private val patcherPaths: PatcherPaths,
    private val patchOperations: PatchOperations,
    private val patchStore: PatchStore,
    private val fuelDownloader: FuelDownloader,
    private val patcherNg: PatcherNg,
    private val analytics: Analytics,
) {
    val stateFlowSource: StateFlow<UpdateState> = patchStore.readOnlyState

    /**
     * Whether game data is already installed, e.g. by the first start's preload.
     */
    val preloaded: Boolean
        get() = gameVersionStore.getInstalledVersion() != null

    fun publishState(state: UpdateState) {
        patchStore._stateFlow.value = state
        patchStore.settings.updateState(state)
    }

    /**
     * The version to install for the region (the requested one, else the region's version in the
     * launcher config, else the launcher-wide one) and its manifest.
     */
    suspend fun fetchRemoteManifest(regionId: Int, manifestVersion: String?): Pair<String, ManifestResponse> {
        val environment = environmentManager.getEnvironment()
        val version = manifestVersion ?: environment.getLauncherConfig().let { config ->
            config.regions?.get(regionId.toString())?.version ?: config.version
        }
        return version to environment.getManifest(version)
    }

    /**
     * Publishes whether the region's version is installed, or the prompt state with the update's
     * size in MB.
     */
    suspend fun refreshVersionState(regionId: Int) {
        publishState(UpdateState.CheckingForUpdate)
        try {
            val (version, manifest) = fetchRemoteManifest(regionId, null)
            if (gameVersionStore.hasVersion(version)) {
                publishState(UpdateState.GameUpdatedAndReadyToPlay)
            } else {
                val size = manifest.determineUpdateSize(gameVersionStore.getInstalledManifest())
                publishState(UpdateState.Retry(storageSpace.bytesToMegabytes(size).toInt()))
            }
        } catch (e: Exception) {
            checkFailed(e)
        }
    }

    suspend fun startGameUpdate(regionId: Int) = startUpdate(regionId, preload = false)

    /**
     * A preload installs the manifest's initial archive, the launcher-wide version, before any login.
     */
    suspend fun preloadGameData(preload: Boolean) = startUpdate(0, preload)

    private suspend fun startUpdate(regionId: Int, preload: Boolean) {
        val version = try {
            fetchRemoteManifest(regionId, null).first
        } catch (e: Exception) {
            checkFailed(e)
            return
        }
        patcherNg.startUpdateLegacy(regionId, version, preload)
    }

    private fun checkFailed(e: Exception) {
        analytics.track(PatchErrorEvent.Failed("Exception while checking the game version: ${e.message}"))
        publishState(UpdateState.CheckingForUpdateFailed(connectivityIssue = e is NoConnectivityException))
    }

    fun cancelDownloads() = fuelDownloader.cancelDownloads()

    /**
     * Forgets the installed and downloading versions and deletes the game files, so the next
     * update installs everything again.
     */
    fun prepare() {
        gameVersionStore.clearInstalledManifest()
        gameVersionStore.clearInstalledVersion()
        gameVersionStore.clearDownloadingManifest()
        gameVersionStore.clearDownloadingVersion()
        gameVersionStore.clearDownloadingTotalSize()
        patcherPaths.getDownloadPath()?.let { patchOperations.deleteDirectory(it) }
        patchOperations.deleteDirectory(patcherPaths.getTempRoot())
        patchOperations.deleteFile(patcherPaths.getInstalledManifestPath())
        publishState(UpdateState.Default)
    }
}

/*
 * Turns aggregate downloader state into progress updates for a patch job. Each Running state
 * becomes a DownloadingUpdate with the bytes downloaded and the formatted speed as its tag, and
 * that update is published through the job's game data manager.
 */
package app.patch

import app.download.DownloadState2
import app.download.FuelDownloader
import app.download.UpdateState
import com.quadavex.ssom.gamedata.patcherng.jobs.LegacyPatchJob
import timber.log.Timber

class DownloaderStateListener(
    val job: LegacyPatchJob,
    val startTime: Long
) : FuelDownloader.DownloadListener {
    override fun onAggregateStateChanged(state: DownloadState2) {
        // Every state is logged before branching, including the ones that publish nothing.
        Timber.d("ODSC: onDownloaderStateChanged: $state")
        // Only Running publishes; every other state ends here.
        when (state) {
            is DownloadState2.Running -> {
                val updateState = UpdateState.DownloadingUpdate(
                    downloaded = state.bytesDownloaded,
                    total = startTime,
                    tag = state.formatSpeed
                )
                job.gameDataManager.publishState(updateState)
            }
            else -> Unit
        }
    }
}

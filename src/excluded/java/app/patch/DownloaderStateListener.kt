package app.patch

import app.download.AggregateDownloadState
import app.download.FuelDownloader
import app.download.UpdateState
import com.quadavex.ssom.gamedata.patcherng.jobs.LegacyPatchJob
import timber.log.Timber

class DownloaderStateListener(
    val job: LegacyPatchJob,
    val startTime: Long
) : FuelDownloader.DownloadListener {
    /**
     * Every state is logged, but only Running states reach the game data manager.
     */
    override fun onAggregateStateChanged(state: AggregateDownloadState) {
        Timber.a.b("ODSC: onDownloaderStateChanged: $state")
        when (state) {
            is AggregateDownloadState.Running -> {
                val updateState = UpdateState.DownloadingUpdate(
                    currentBytes = state.totalBytesDownloaded,
                    startMillis = startTime,
                    speed = state.formatSpeed()
                )
                job.gameDataManager.updateState(updateState)
            }
            else -> Unit
        }
    }
}

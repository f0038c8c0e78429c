/*
 * Models the onboarding screen as a closed set of states, each carrying a route string and an
 * isBusy flag that the UI reads to key its message effect and to play the video preview. Only
 * Downloading and Queuing are busy.
 */
package app.lobby.ui

import app.download.UpdateState

sealed class ScreenState(
    val route: String,
    val isBusy: Boolean
) {
    data object Loading : ScreenState(
        DownloadState.Loading.label,
        isBusy = false
    )

    data object Initializing : ScreenState(
        DownloadState.Initializing.label,
        isBusy = false
    )

    /**
     * The route is built from the fields, e.g. 250 and false give
     * "downloadprompt?downloadSize=250&hasDownloaded=false", so different values give different
     * routes.
     */
    data class DownloadPrompt(
        val downloadSizeInMb: Int = 0,
        val hasUpdated: Boolean = false
    ) : ScreenState(
        "downloadprompt?downloadSize=$downloadSizeInMb&hasDownloaded=$hasUpdated",
        isBusy = false
    )

    /**
     * The route is fixed here, so progress changes leave it unchanged.
     */
    data class Downloading(
        val downloadingPercent: Int = 0,
        val installingPercent: Int = 0
    ) : ScreenState(
        DownloadState.Downloading.label,
        isBusy = true
    )

    data class Queuing(
        val queuePosition: Int = 0
    ) : ScreenState(
        DownloadState.Queuing.label,
        isBusy = true
    )

    /* =======================================================================
     * RETRY / RECOVERY STATES
     * =======================================================================
     */
    data class Retry(
        val errorState: UpdateState
    ) : ScreenState(
        DownloadState.Retry.label,
        isBusy = false
    )
}

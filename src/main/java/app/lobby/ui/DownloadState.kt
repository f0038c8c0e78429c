/*
 * Lists the download flow states as singleton objects that each carry a label string.
 */
package app.lobby.ui

sealed class DownloadState(val label: String) {
  data object Initializing : DownloadState("initializing")
  data object Queuing : DownloadState("queuing")
  data object Downloading : DownloadState("downloading")
  data object Retry : DownloadState("retry")
  data object Loading : DownloadState("loading")
  /**
   * This label is a route template, and its braced parts are query argument placeholders.
   */
  data object DownloadPrompt : DownloadState("downloadprompt?downloadSize={size}&hasDownloaded={hasDownloaded}")
}

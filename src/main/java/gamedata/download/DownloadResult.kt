package gamedata.download

/**
 * Finished is the only subtype, so an exhaustive when needs just that branch.
 */
sealed class DownloadResult {
    /**
     * The download finished successfully.
     */
    data object Finished: DownloadResult()
}

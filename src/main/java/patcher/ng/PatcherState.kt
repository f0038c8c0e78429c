/*
 * Holds one snapshot of patch progress as PatcherStateFlow fills it: file counts per phase,
 * downloaded and total sizes in whole MiB, the overall status, and a percentage for that status.
 * Equality, hashing and the text form are written out by hand over all eight fields. This lets two
 * snapshots built from the same numbers compare equal.
 */
package patcher.ng

import app.patch.PatchStatus

class PatcherState(
    val totalFiles: Int,
    val filesDownloading: Int,
    val downloadingProgress: Long,
    val downloadingTotalSize: Long,

    val filesValidating: Int,
    val filesCompleted: Int,
    val state: PatchStatus?,
    val statePercentage: Int
) {


    /**
     * Compares all eight fields in turn and returns at the first mismatch, so two snapshots whose
     * state is null in both still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PatcherState) return false

        if (totalFiles != other.totalFiles) return false
        if (filesDownloading != other.filesDownloading) return false
        if (downloadingProgress != other.downloadingProgress) return false
        if (
            downloadingTotalSize != other.downloadingTotalSize
        )
            return false
        if (filesValidating != other.filesValidating) return false
        if (filesCompleted != other.filesCompleted) return false
        if (state != other.state) return false
        return statePercentage == other.statePercentage
    }

    /**
     * Folds the same fields as equals with the usual 31 multiplier, counting a null state as 0, so
     * equal snapshots hash equally.
     */
    override fun hashCode(): Int {
        var result = totalFiles
        result = 31 * result + filesDownloading
        result =
            31 * result + downloadingProgress.hashCode()
        result =
            31 * result + downloadingTotalSize.hashCode()
        result = 31 * result + filesValidating
        result = 31 * result + filesCompleted
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + statePercentage.hashCode()
        return result
    }

    /**
     * Puts the status name first and prints null for it when no status is set.
     */
    override fun toString(): String {
        return "PatcherState(state=${state?.name}, statePercentage=$statePercentage totalFiles=$totalFiles, " +
                "filesDownloading=$filesDownloading, downloadingProgress=$downloadingProgress, " +
                "downloadingTotalSize=$downloadingTotalSize, filesValidating=$filesValidating, " +
                "filesCompleted=$filesCompleted)"
    }


}

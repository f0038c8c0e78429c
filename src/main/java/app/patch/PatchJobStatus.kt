/*
 * Converts one patch job's status to and from WorkManager Data under fixed string keys, with enums
 * stored by name. When the parser finds a key missing, it falls back to a default.
 */
package app.patch

import androidx.work.Data
import androidx.work.workDataOf

/**
 * Holds the patch job status in a flat data class
 *
 * @see PatchJobStatusParser
 */
data class PatchJobStatus(
    val file: String,
    val status: PatchStatus,
    val progress: Float,
    val failureReason: FailureReason?,
    val downloadSize: Long,
    val downloaded: Long
) {
    object PatchJobStatusParser {
        fun fromWorkData(workData: Data): PatchJobStatus {
            // A missing file key gives an empty name rather than an error.
            val fileName = workData.getString("file") ?: ""

            // A missing key gives NONE, while a stored name that matches no constant makes valueOf
            // throw IllegalArgumentException.
            val status = workData.getString("status")
                ?.let { PatchStatus.valueOf(it) }
                ?: PatchStatus.NONE

            // A missing key gives null, which matches what toWorkData passes when there is no
            // failure.
            val failureReason = workData
                .getString("failure_reason")
                ?.let { FailureReason.valueOf(it) }

            // A missing numeric key reads as zero.
            val progress = workData.getFloat("progress", 0f)
            val downloadSize = workData.getLong("download_size", 0L)
            val downloaded = workData.getLong("downloaded", 0L)

            return PatchJobStatus(fileName, status, progress, failureReason, downloadSize, downloaded)
        }

    }

    /**
     * These keys must match the parser's keys exactly; for example, status NONE is stored as the
     * string "NONE".
     */
    fun toWorkData(): Data = workDataOf(
        "file" to file,
        "status" to status.name,
        "failure_reason" to failureReason?.name,
        "progress" to progress,
        "downloaded" to downloaded,
        "download_size" to downloadSize
    )
}

/*
 * Defines the summary states the aggregation reports. Running carries summed byte counts and
 * speed, with helpers that render them as readable text.
 */
package app.download

import java.util.Locale

sealed class DownloadState2 {
    object Completed : DownloadState2()
    object Idle : DownloadState2()
    object Queued : DownloadState2()
    data class Running(val bytesDownloaded: Long, val totalBytes: Long, val bytesPerSecond: Double) :
        DownloadState2() {
        val formatSpeed: String
            get() = when {
                // Uses decimal units: 2_500_000.0 renders as 2.50 MB/s, 1_500.0 as 1.50 KB/s, and
                // anything below 1_000 as whole B/s.
                bytesPerSecond >= 1_000_000 -> "%.2f MB/s".format(Locale.getDefault(), bytesPerSecond / 1_000_000)
                bytesPerSecond >= 1_000 -> "%.2f KB/s".format(Locale.getDefault(), bytesPerSecond / 1_000)
                else -> "%.0f B/s".format(Locale.getDefault(), bytesPerSecond)
            }

        /**
         * The percentage truncates toward zero and is 0 when totalBytes is not positive, so it
         * never divides by zero; e.g. 150 of 300 gives 50%.
         */
        override fun toString(): String = "Running(bytesDownloaded=${bytesDownloaded}," +
                " totalBytes=$totalBytes, percentage=${
                    if (totalBytes > 0) {
                        (bytesDownloaded.toFloat() /
                                totalBytes * 100).toInt()
                    } else 0
                }%, speed=${formatSpeed})"
    }

    object Cancelled : DownloadState2()
    data class Failed(val error: Throwable? = null) : DownloadState2()
}

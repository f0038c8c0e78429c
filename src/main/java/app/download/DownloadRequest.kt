/*
 * Describes one download by URL, optional CRC and save path. Its hashCode and toString also fold
 * in a fixed CONNECTED network type and a retry limit of 5.
 */
package app.download

import androidx.work.NetworkType

data class DownloadRequest(
    val url: String,
    val downloadCrc: Long?,
    val savePath: String,
) {
    // The network type (CONNECTED) and retry limit (5) are fixed values.
    override fun hashCode(): Int {
        // The added terms are constants, so requests with equal url, savePath and downloadCrc
        // still hash alike, which matches the generated data-class equals.
        var result = url.hashCode()
        result = 31 * result + savePath.hashCode()
        result = 31 * result + NetworkType.CONNECTED.hashCode()
        result = 31 * result + 5.hashCode()
        // A null CRC contributes 0.
        result = 31 * result + (downloadCrc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FuelDownload(url=$url, savePath=$savePath, networkType=${NetworkType.CONNECTED}, " +
            "autoRetryMaxAttempts=5, downloadCrc=$downloadCrc)"
}

package com.quadavex.ssom.gamedata

/**
 * A data class describing a file to download.
 *
 * @property id The id of the item.
 * @property fileName The file name of the item.
 * @property filePath The file path of the item.
 */
data class DownloadItem(
    val id: Int,
    val fileName: String,
    val filePath: String,
    var downloadStatus: DownloadStatus
)

/*
 * Turns Fetch's callback queries into suspend functions, each resuming its coroutine with results
 * narrowed to one download group. All three read downloads through a callback, keep entries whose
 * group equals the argument, then return that list or a byte sum.
 */
package com.quadavex.ssom.gamedata

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Status
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun Fetch.getDownloadsWithStatusAsync(status: Status, group: Int) : List<Download> = suspendCoroutine { continuation ->
    this.getDownloadsWithStatus(status) {
        // Fetch filters by status, but group filtering happens here, so a group with no matching
        // downloads yields an empty list.
        continuation.resume(it.filter {
            it.group == group
        })
    }
}

suspend fun Fetch.getDownloadedAmountAsync(group: Int): Long = suspendCoroutine { continuation ->
    this.getDownloads { downloads ->
        continuation.resume(
            downloads
                .filter {
                    it.group == group
                }
                .sumOf { download ->
                    download.downloaded
                }
        )
    }
}

suspend fun Fetch.getTotalDownloadsSizeAsync(group: Int): Long = suspendCoroutine { continuation ->
    this.getDownloads { downloads ->
        continuation.resume(
            downloads
            .filter {
                it.group == group
            }
            .sumOf {
                it.total
            }
        )
    }
}

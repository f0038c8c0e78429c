/*
 * Measures free space on external storage with StatFs by multiplying available blocks by block
 * size, and logs it in bytes and megabytes. The space check and the megabyte conversion both build
 * on this byte count.
 */
package com.quadavex.ssom.gamedata.patching

import android.os.Environment
import android.os.StatFs

import timber.log.Timber

class DiskSpaceUtilImpl : DiskSpaceUtil {

    companion object {
        // Kilobyte converter
        private const val SIZE_KB = 1024L
        // Megabyte converter
        private const val SIZE_MB = SIZE_KB * SIZE_KB
    }

    override fun getFreeDiskSpace(): Long {
        val externalStorage: StatFs = StatFs(Environment.getExternalStorageDirectory().path)
        // Get free disk space in bytes
        val freeDiskSpaceInBytes: Long = externalStorage.availableBlocksLong *
                externalStorage.blockSizeLong

        // Log info in bytes and megabytes for debugging purposes
        Timber.d("[GameDataManager] Free disk space: $freeDiskSpaceInBytes bytes, " +
                "megabytes: ${getDiskSpaceInMegabytes(freeDiskSpaceInBytes)}")

        return freeDiskSpaceInBytes
    }

    override fun isEnoughSpaceAvailable(requiredSpace: Long): Boolean {
        // The comparison is strict, so free space exactly equal to requiredSpace returns false.
        return (getFreeDiskSpace() > requiredSpace)
    }

    override fun getDiskSpaceInMegabytes(bytes: Long): Long {
        // Integer division truncates: 1,572,864 bytes gives 1, and anything under 1,048,576 gives
        // 0.
        return bytes / SIZE_MB
    }
}

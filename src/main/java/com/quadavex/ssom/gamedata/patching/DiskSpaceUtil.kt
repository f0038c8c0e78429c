package com.quadavex.ssom.gamedata.patching

/**
 * Interface for utility class that takes care of
 * checking the available space of the user's
 * storage device.
 */
interface DiskSpaceUtil {

    /**
     * Returns the available free space of the
     * user's storage device in bytes.
     */
    fun getFreeDiskSpace(): Long

    /**
     * Checks if the available free space of the
     * user's storage device is more than the
     * required space provided via [requiredSpace]
     * in bytes.
     */
    fun isEnoughSpaceAvailable(requiredSpace: Long): Boolean

    /**
     * Returns the disk space in Megabytes of the
     * given bytes.
     */
    fun getDiskSpaceInMegabytes(bytes: Long): Long
}

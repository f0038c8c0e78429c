/*
 * Declares free-space queries in bytes, plus conversion to whole megabytes.
 */
package patcher

interface StorageSpace {
    fun getAvailableBytes(): Long
    fun hasEnoughSpace(requiredBytes: Long): Boolean
    fun bytesToMegabytes(bytes: Long): Long
}

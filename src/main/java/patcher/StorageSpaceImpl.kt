/*
 * Reads free external-storage space through StatFs as available blocks times block size. Each
 * hasEnoughSpace call queries again and needs strictly more than requiredBytes.
 */
package patcher

import android.os.Environment
import android.os.StatFs
import timber.log.Timber

class StorageSpaceImpl : StorageSpace {
    override fun getAvailableBytes(): Long {
        val statFs = StatFs(Environment.getExternalStorageDirectory().path)
        val availableBytes = statFs.availableBlocksLong * statFs.blockSizeLong
        val megabytes = bytesToMegabytes(availableBytes)
        Timber.d("[GameDataManager] Free disk space: $availableBytes bytes, megabytes: $megabytes")
        return availableBytes
    }

    override fun hasEnoughSpace(requiredBytes: Long): Boolean {
        return getAvailableBytes() > requiredBytes
    }

    override fun bytesToMegabytes(bytes: Long): Long {
        // Integer division truncates, so 1,572,864 bytes gives 1, not 1.5.
        return bytes / (1024 * 1024)
    }
}

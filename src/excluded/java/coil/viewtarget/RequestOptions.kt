/*
 * Holds the settings of an image request with value semantics, so two instances built from equal
 * inputs compare equal and hash alike. equals and hashCode cover the same ten fields. In hashCode,
 * extras contributes the hash of its backing data.
 */
package coil.viewtarget

import android.content.Context

class RequestOptions(
    val context: Context,
    val size: vb.g_2,
    val scale: vb.f_2,
    val precision: vb.c_2,
    val diskCacheKey: String?,
    val fileSystem: ss.l,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val extras: gb.l,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RequestOptions) {
            return false
        }
        // Scale, precision and the three cache policies are compared with ===, so they match only
        // when they are the same instance. The other fields use ==.
        return context == other.context &&
            size == other.size &&
            scale === other.scale &&
            precision === other.precision &&
            diskCacheKey == other.diskCacheKey &&
            fileSystem == other.fileSystem &&
            memoryCachePolicy === other.memoryCachePolicy &&
            diskCachePolicy === other.diskCachePolicy &&
            networkCachePolicy === other.networkCachePolicy &&
            extras == other.extras
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        // Each step multiplies the running result by 31 before adding the next hash. For example,
        // if context hashes to 1 and size hashes to 2, the result after two steps is 33.
        result = 31 * result + size.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + precision.hashCode()
        // A null diskCacheKey adds 0, so it contributes the same as a key whose hash is 0.
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + fileSystem.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        // Hashes the backing data of the extras rather than the extras object itself.
        result = 31 * result + extras.a.hashCode()
        return result
    }

    override fun toString(): String {
        // The text starts with "Options(" instead of the class name.
        return "Options(context=$context, size=$size, scale=$scale, precision=$precision, diskCacheKey=$diskCacheKey" +
            ", fileSystem=$fileSystem, memoryCachePolicy=$memoryCachePolicy, diskCachePolicy=$diskCachePolicy, networkCachePolicy=" +
            "$networkCachePolicy, extras=$extras)"
    }
}

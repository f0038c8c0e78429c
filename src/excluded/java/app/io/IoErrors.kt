/*
 * Collects static helpers for reporting I/O failures, opening an HTTP GET, filtering
 * ProductResponse entries and attaching a secondary failure to a primary one. addData builds a new
 * IOException whose message adds the file's canonical path and free space, and withParentAccess
 * sends every outcome through it. filter walks a response's entries in order and keeps those whose
 * code is neither accepted nor 100. checkAndAttachFailure runs a fallback call only when nothing
 * returned by b_2.a.b(primary) is a ProductResponseException.
 */
package app.io

import a0.f_2
import app.service.ServiceProbe
import bp.t_2
import com.google.android.gms.internal.measurement.ce_2
import com.google.android.gms.internal.measurement.de_2
import ip.b_2
import t1.ProductEntry
import t1.ProductResponse
import t1.ProductResponseException
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object IoErrors: ServiceProbe {

    @JvmStatic
    fun addData(archive: File, reg: IOException): IOException {
        val builder = StringBuilder("Inoperable file:")
        try {
            // The string is built before append, so if canonicalPath throws, nothing is appended
            // and the fallback note follows the prefix.
            builder.append(" canonical[${archive.canonicalPath}] freeSpace[${archive.freeSpace}]")
        } catch (ignored: IOException) {
            builder.append(" failed to attach additional metadata")
        }
        // reg becomes the cause, so its stack trace travels with the new exception.
        return IOException(builder.toString(), reg)
    }

    // The parent's state is probed, but every case reports the same file metadata.
    @JvmStatic
    fun withParentAccess(archive: File, reg: IOException): IOException {
        // A file with no parent, such as a bare relative name, goes straight to addData.
        val currentFile = archive.parentFile ?: return addData(archive, reg)
        if (!currentFile.exists()) {
            return addData(archive, reg)
        }
        if (currentFile.isFile) {
            if (currentFile.canRead()) {
                if (currentFile.canWrite()) {
                    return addData(archive, reg)
                } else {
                    return addData(archive, reg)
                }
            } else if (currentFile.canWrite()) {
                return addData(archive, reg)
            } else {
                return addData(archive, reg)
            }
        }
        else {
            if (currentFile.canRead()) {
                if (currentFile.canWrite()) {
                    return addData(archive, reg)
                } else {
                    return addData(archive, reg)
                }
            } else if (currentFile.canWrite()) {
                return addData(archive, reg)
            } else {
                return addData(archive, reg)
            }
        }
    }

    @JvmStatic
    fun Get(): ProductCache {
        val connection = URL(null).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connect()
        // The connection is already connected when ProductCache receives it.
        return ProductCache(connection)
    }

    @JvmStatic
    fun filter(ml: ProductResponse): ArrayList<ProductEntry> {
        // Entries whose code appears here are dropped silently.
        val accepted =
            intArrayOf(HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_ACCEPTED, HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_PARTIAL, 207, 125, -127, 126665345, HttpURLConnection.HTTP_OK)
        val list = ml.a
        val size = list.size
        var index = 0
        val out = ArrayList<ProductEntry>()
        while (index < size) {
            val item = list[index]
            val code = item.a
            // Accepted codes are skipped, code 100 triggers the look-ahead below, and every other
            // code is kept.
            if (code in accepted) {
            } else if (code == 100) {
                // Looks two entries ahead; the loop itself still advances by one.
                if (index + 2 < size && list[index + 2].a == 1000) return out
                // Without a 1000 two entries ahead, the list built so far is passed to t_2.z and
                // the walk goes on. For codes [100, 5, 1000], index 0 sees 1000 at index 2 and
                // returns an empty list.
                t_2.z(out)
            } else {
                out.add(item)
            }
            index++
        }
        return out
    }

    @JvmStatic
    fun checkAndAttachFailure(primary: Throwable, secondaryCall: () -> ProductResponse?): Boolean {
        // Returning false here skips the secondary call entirely.
        if (b_2.a.b(primary).any { it is ProductResponseException }) {
            return false
        }
        var pass = false
        // runCatching turns a throw from secondaryCall into t. A thrown error and a non-empty
        // response are both passed with primary to f_2.c, while a null or empty response passes
        // nothing.
        val t: Throwable? = runCatching {
            val p = secondaryCall()
            pass = p != null && p.a.isNotEmpty()
            if (pass) {
                // p!! holds because pass is true only when p is non-null.
                ProductResponseException(p!!)
            } else {
                null
            }
        }.getOrElse { it }
        if (t != null) {
            f_2.c(primary, t)
        }
        // True only when the secondary call returned a response with at least one entry.
        return pass
    }

    const val NONE: Int = 0

    override fun check(): Any {
        return (ce_2.o.n.n as de_2).a()
    }

}

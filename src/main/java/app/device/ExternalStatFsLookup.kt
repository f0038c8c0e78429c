/*
 * Reads filesystem statistics for the app's external files directory, but only if it exists and is
 * readable.
 */
package app.device

import android.content.Context
import android.os.StatFs
import java.io.File

class ExternalStatFsLookup(private val ctx: Context) : () -> StatFs {
    override fun invoke(): StatFs {
        val externalDir: File? = ctx.getExternalFilesDir(null)
        var statFs: StatFs? = null
        if (externalDir != null) {
            val readableDir: File? = if (externalDir.canRead()) externalDir else null
            if (readableDir != null) {
                statFs = StatFs(readableDir.absolutePath)
            }
        }
        // A missing or unreadable directory throws NullPointerException here, so callers see a
        // failure rather than null.
        return statFs!!
    }
}

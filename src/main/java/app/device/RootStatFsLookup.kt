/*
 * Reads filesystem statistics for the system root directory. It is stateless, so one shared
 * instance serves every caller.
 */
package app.device

import android.os.Environment
import android.os.StatFs

class RootStatFsLookup : () -> StatFs {
    override fun invoke(): StatFs {
        return StatFs(Environment.getRootDirectory().absolutePath)
    }

    companion object {
        val instance: RootStatFsLookup = RootStatFsLookup()
    }
}

/*
 * Resolves two directory paths for ServerEndpoints: the fallback is the app's external Downloads
 * directory, and the primary is a "DevFiles" sibling of it. When external storage is not mounted,
 * both return null and an error message is sent to Sentry.
 */
package app.download

import android.content.Context
import android.os.Environment
import io.sentry.SentryLevel
import io.sentry.Sentry
import java.io.File

class DevFilesStorage(
    private val context: Context
) : ServerEndpoints {
    /**
     * The primary path is derived from the fallback, so every call here also triggers the mount
     * check and any Sentry report.
     */
    override fun getPrimaryUrl(): String? {
        // "DevFiles" directory placed next to the external downloads directory
        return getFallbackUrl()?.let { File(it).parent!! + "/DevFiles" }
    }

    override fun getFallbackUrl(): String? {
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        } else {
            Sentry.captureMessage("[Storage] External storage not mounted", SentryLevel.ERROR)
            null
        }
    }
}

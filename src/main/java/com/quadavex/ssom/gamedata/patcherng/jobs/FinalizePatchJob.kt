/*
 * Finishes a patch as a WorkManager job. It parses the manifest at downloadingManifest's file path
 * with that writer's adapter, passes the result to installedManifest.writeManifest, and then
 * deletes the downloaded file. If the file can't be found or parsed, the job returns failure and
 * neither manifest is touched.
 */
package com.quadavex.ssom.gamedata.patcherng.jobs

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.quadavex.ssom.gamedata.patcherng.manifest.ContentManifest
import com.squareup.moshi.Moshi
import app.patcher.ManifestWriter
import timber.log.Timber
import java.io.File

class FinalizePatchJob(
    appContext: Context,
    workerParams: WorkerParameters,
    moshi: Moshi,
    private val downloadingManifest: ManifestWriter,
    private val installedManifest: ManifestWriter,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("[Work] FinalizePatchJob doWork beginning.")

        val installingManifest = try {
            val path = downloadingManifest.filePath
            var manifest: ContentManifest? = null
            if (path != null) {
                try {
                    manifest = downloadingManifest.adapter.fromJson(File(path).readText())
                } catch (e: Exception) {
                    Timber.e(e, "Failed to read manifest from file")
                }
            }
            // A null path, or a read or parse error logged above, leaves manifest null. The !!
            // then throws, and the outer catch turns that into Result.failure().
            manifest!!
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse installing manifest.")
            return Result.failure()
        }

        // This write runs before the delete, so the downloaded file is removed only after the
        // installed manifest was written without throwing.
        installedManifest.writeManifest(installingManifest)

        // Manifest creation concluded succesfully, clear down-manifest.
        downloadingManifest.filePath?.let { path ->
            File(path).delete()
        }

        return Result.success()
    }
}

/*
 * Watches and starts patch work through WorkManager. patcherState turns the infos of work tagged
 * ProcessPatchActionJob into PatcherState values, and finalizePatchJobs passes on the infos of
 * work tagged FinalizePatchJob as they are. startUpdateLegacy reads one snapshot of LegacyPatchJob
 * work and returns if any of it is running. Otherwise it clears all queued work and enqueues a
 * single new LegacyPatchJob request.
 */
package patcher.ng

import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.quadavex.ssom.gamedata.patcherng.jobs.LegacyPatchJob
import com.quadavex.ssom.networking.EnvironmentManager

import com.squareup.moshi.Moshi

import io.sentry.Sentry

import kotlinx.coroutines.flow.first

import app.patcher.CachedManifestWriter
import app.patcher.PatchedManifestWriter

import patcher.PatchOperations
import patcher.PatcherPaths

import timber.log.Timber

class PatcherNg(
    private val workerManager: WorkManager,
    patchedManifestWriter: PatchedManifestWriter,
    cachedManifestWriter: CachedManifestWriter,
    private val dataManipulator: PatchOperations,
    private val paths: PatcherPaths,
    environmentManager: EnvironmentManager,
    moshi: Moshi,

) {

    val patcherState = PatcherStateFlow(
        workerManager.getWorkInfosByTagFlow("ProcessPatchActionJob")
    )



    val finalizePatchJobs = workerManager.getWorkInfosByTagFlow("FinalizePatchJob")


    val func = PatcherStateFunction();







    suspend fun startUpdateLegacy(regionId:Int, at:String, preload: Boolean = false){

        // first() takes only the current snapshot, and only RUNNING counts, so enqueued or blocked
        // legacy work does not stop a new start.
        val isRunning = workerManager.getWorkInfosByTagFlow("LegacyPatchJob").first()?.any { it.state == WorkInfo.State.RUNNING } == true

        if (isRunning == true){
            Timber.d("[PNG] Legacy patch job is already running")
            Sentry.captureMessage("[PNG] Legacy patch job is already running")
            return
        }


        val builder = OneTimeWorkRequest.Builder(LegacyPatchJob::class.java)
        builder.setInputData(workDataOf(
            "region_id" to regionId,
            "manifest_version" to at,
            "preload" to preload
        ))
        builder.addTag("LegacyPatchJob")
        // Asks for expedited execution, and falls back to ordinary work when the expedited quota
        // is used up.
        builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        val request =
            builder
                .build()
        // Cancels every job in this WorkManager, not only legacy ones, then prunes finished work
        // records before enqueuing.
        workerManager.cancelAllWork()
        workerManager.pruneWork()


        workerManager.beginWith(listOf(request)).enqueue()


    }
}

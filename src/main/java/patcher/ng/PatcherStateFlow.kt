/*
 * Turns each list of WorkInfo from upstream into one PatcherState and emits it. collect wraps the
 * caller's collector in a WorkInfoCollector and collects upstream with it. Each upstream emission
 * therefore yields exactly one downstream emission, with no deduplication. For each work item, the
 * status is parsed from its output data once that is set, and from its progress data before then.
 */
package patcher.ng

import androidx.work.Data
import androidx.work.WorkInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import app.patch.PatchJobStatus
import app.patch.PatchStatus

class PatcherStateFlow(
    private val upstream: Flow<List<WorkInfo>>
) : Flow<PatcherState> {
    override suspend fun collect(collector: FlowCollector<PatcherState>) {
        upstream.collect(WorkInfoCollector(collector))
    }

    class WorkInfoCollector(
        private val downstream: FlowCollector<PatcherState>
    ) : FlowCollector<List<WorkInfo>> {
        override suspend fun emit(value: List<WorkInfo>) {
            // Running work has only progress data, while finished work has output data, so output
            // takes over once it is no longer empty.
            val patchJobStatuses = value.map {
                it.run {
                    if (outputData == Data.EMPTY)
                        PatchJobStatus.PatchJobStatusParser.fromWorkData(progress)
                    else
                        PatchJobStatus.PatchJobStatusParser.fromWorkData(
                            outputData
                        )
                }


            }

            // Items parsed as NONE are dropped and count toward no total.
            val patchJobs =
                patchJobStatuses.filter { it.status != PatchStatus.NONE }


            val totalFiles = patchJobs.count()
            val filesDownloading =
                patchJobs.count { it.status == PatchStatus.DOWNLOADING }
            // Only jobs at DOWNLOADING or later in PatchStatus order count. The byte sum is
            // divided by 1024 twice in integer math, so 3,145,727 bytes gives 2.
            val downloadingProgress = patchJobs.filter { it.status >= PatchStatus.DOWNLOADING }.sumOf {
                it.downloaded
            } / 1024 / 1024
            val downloadingTotalSize = patchJobs.filter {
                it.status >= PatchStatus.DOWNLOADING
            }.sumOf {
                it.downloadSize
            } / 1024 / 1024

            val filesValidating =
                patchJobs.count { it.status == PatchStatus.VERIFYING }

            val filesCompleted =
                patchJobs.count { it.status == PatchStatus.FINISHED_SUCCESSFUL }

            // The earliest status in PatchStatus order among the jobs becomes the overall state,
            // so the job furthest behind sets the phase. With no jobs, the state is NONE.
            val state = patchJobs.minByOrNull { it.status }?.status ?:
            PatchStatus.NONE

            // The division is done in Float, so a zero total gives NaN or Infinity rather than
            // throwing. For example, 512 of 2048 MiB downloaded gives 25, and 10 completed with 4
            // validating gives 71.
            val statePercentage = try {
                when (state) {
                    PatchStatus.DOWNLOADING -> (downloadingProgress.toFloat() / downloadingTotalSize.toFloat() * 100).toInt()
                    PatchStatus.VERIFYING -> (filesCompleted.toFloat() / (filesCompleted + filesValidating).toFloat() * 100).toInt()
                    else -> 0
                }
            } catch (_: ArithmeticException) {
                0
            }

            val s = PatcherState(
                totalFiles,
                filesDownloading,
                downloadingProgress,
                downloadingTotalSize,
                filesValidating,
                filesCompleted,
                state,
                statePercentage
            )
            downstream.emit(
           s
            )
        }
    }
}

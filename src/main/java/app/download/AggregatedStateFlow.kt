/*
 * Folds the latest state of every per-file flow into one summary state: combine re-runs
 * aggregateStates whenever any flow emits, once each flow has emitted at least once. The when
 * block tests its rules in a fixed priority order, so the first rule that matches wins.
 */
package app.download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Combines all state flows and aggregates their states into a single DownloadState2.
 */
internal fun List<Flow<DownloadState>>.aggregate(): Flow<DownloadState2> = combine(this) { states ->
    aggregateStates(states)
}

/**
 * Aggregates multiple DownloadStates into a single consensus state for the UI/listeners.
 */
private fun aggregateStates(states: Array<DownloadState>): DownloadState2 {
    return when {
        states.any { it is DownloadState.Failed } -> DownloadState2.Failed()
        states.any { it is DownloadState.Idle } -> DownloadState2.Idle
        states.any { it is DownloadState.Waiting.WaitingForNetwork } -> DownloadState2.Cancelled
        // Reached only when no state is Failed, Idle or WaitingForNetwork; if every state is
        // Completed, the else branch returns Completed instead.
        states.any { it !is DownloadState.Completed } -> {
            if (states.any { it is DownloadState.Downloading }) {
                // Completed tasks count their full size, so progress includes finished files; e.g.
                // Completed 100 bytes plus Downloading 50 of 200 at 10.0 B/s gives Running(150,
                // 300, 10.0). Tasks in any other state are left out of the totals.
                val active = states.mapNotNull { state ->
                    when (state) {
                        is DownloadState.Downloading -> Triple(
                            state.bytesDownloaded,
                            state.totalBytes,
                            state.speedBytesPerSec
                        )

                        is DownloadState.Completed -> Triple(state.size, state.size, 0.0)
                        else -> null // Exclude all other states
                    }
                }
                DownloadState2.Running(
                    bytesDownloaded = active.sumOf { it.first },
                    totalBytes = active.sumOf { it.second },
                    bytesPerSecond = active.sumOf { it.third }
                )
            } else {
                // Some tasks are unfinished, but none of them is Downloading.
                DownloadState2.Queued
            }
        }

        else -> DownloadState2.Completed // All Completed at 100%
    }
}

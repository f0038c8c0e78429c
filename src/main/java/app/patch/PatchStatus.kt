package app.patch

/**
 * The steps of one patch job, in the order a job passes them: callers compare statuses by this
 * order, and the least advanced job gives the overall state.
 */
enum class PatchStatus {
    NONE,
    INIT,
    DOWNLOADING,
    VERIFYING,
    FINISHED_FAILED,
    FINISHED_SUCCESSFUL,
}

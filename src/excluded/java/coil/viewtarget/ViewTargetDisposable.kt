/*
 * Connects a target, its request and a job with an optional lifecycle, and serves as both a
 * request manager and a lifecycle observer. awaitResult suspends through zb.awaitLifecycle only
 * when a lifecycle exists. dispose calls a on the job and then d on the lifecycle.
 */
package coil.viewtarget

import androidx.lifecycle.DefaultLifecycleObserver
import gb.v_2
import `is`.p1_2

class ViewTargetDisposable(
    val target: v_2,
    val request: ImageRequest,
    viewTarget: wb.b_2,
    val lifecycle: androidx.lifecycle.l?,
    val job: p1_2,
) : RequestManager, DefaultLifecycleObserver {
    override fun onDestroy() {
        throw NullPointerException()
    }

    override fun start() {
        lifecycle?.a(this)
        throw NullPointerException()
    }

    override fun onDestroy(owner: androidx.lifecycle.s_2) {
        throw NullPointerException()
    }

    override suspend fun awaitResult() {
        lifecycle?.let { zb.awaitLifecycle(it) }
    }

    fun dispose() {
        job.a(null)
        lifecycle?.d(this)
    }
}

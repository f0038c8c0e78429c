/*
 * Bridges a Play task with no result to a suspended coroutine, resuming it with true whenever the
 * task completes, success or failure.
 */
package reviewprompt

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ContinuationCompleteListener(private val continuation: CancellableContinuation<Boolean>) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        continuation.resume(true)
    }
}

/*
 * Resumes a suspended coroutine from a Play task, with the task's result on success and otherwise
 * with its exception cast to ReviewException, so callers catch a single type. It serves
 * requestReviewFlow, whose result is the ReviewInfo needed for the launch step.
 */
package reviewprompt

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ReviewTaskListener<TResult>(private val continuation: CancellableContinuation<TResult>) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else {
            continuation.resumeWithException(task.exception as ReviewException)
        }
    }
}

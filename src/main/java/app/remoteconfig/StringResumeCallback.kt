package app.remoteconfig

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a [CancellableContinuation] with the received string
 */
class StringResumeCallback(
    private val continuation: CancellableContinuation<String?>
) : (String?) -> Unit {
    /**
     * Invoke at most once, because resuming twice throws IllegalStateException.
     */
    override fun invoke(s: String?) {
        continuation.resume(s)
    }
}

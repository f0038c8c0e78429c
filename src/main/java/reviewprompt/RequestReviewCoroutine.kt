/*
 * Runs the Play in-app review flow in two suspended steps: first fetch a ReviewInfo, then launch
 * the review UI with it. Listener classes in this package turn each task's completion into a
 * coroutine resume. On success the view model's sending flag becomes true, which the dialog uses
 * to close itself.
 */
package reviewprompt

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

internal fun FeedbackRequestViewModel.requestInAppReviewPrompt(context: Context) {
    viewModelScope.launch {
        try {
            val manager = ReviewManagerFactory.create(context.applicationContext ?: context)
            // If the request task fails, ReviewTaskListener resumes with a ReviewException, so the
            // launch step and the flag update are skipped and the catch below logs it.
            val reviewInfo = suspendCancellableCoroutine<ReviewInfo> {
                manager.requestReviewFlow().addOnCompleteListener(ReviewTaskListener(it))
            }
            suspendCancellableCoroutine<Boolean> {
                // launchReviewFlow needs the hosting Activity rather than the application context
                // used to build the manager.
                manager.launchReviewFlow(context as Activity, reviewInfo).addOnCompleteListener(ContinuationCompleteListener(it))
            }
            // Reached once the launch task completes, whatever its outcome, because
            // ContinuationCompleteListener always resumes with true.
            sendingState.value = true
        } catch (ex: ReviewException) {
            Timber.e(ex, "[Feedback] Failed to request in-app review prompt %s", ex.message)
        }
    }
}

/*
 * Handles the submit action: it flags sending, starts the feedback upload in the view model's
 * scope, records analytics and then calls onSubmitted.
 */
package reviewprompt

import analytics2.Destination
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class FeedbackSubmitHandler(
    private val viewModel: FeedbackRequestViewModel,
    private val onSubmitted: () -> Unit,
    private val isSending: MutableState<Boolean>,
) : Function1<String, Unit> {

    /**
     * Kotlin Function1 implementation for the submitted action.
     */
    override fun invoke(feedbackString: String) {
        isSending.value = true

        Timber.d("[Feedback] Sending feedback: $feedbackString")
        // launch returns at once, so the log, the tracking and onSubmitted below run before
        // sendFeedback finishes.
        viewModel.viewModelScope.launch {
            viewModel.sendFeedback(feedbackString)
        }
        Timber.d("[Feedback] [Analytics] Feedback sent")
        viewModel.tracker.track(Destination.Popup.FeedbackSubmitted)

        onSubmitted()
    }
}

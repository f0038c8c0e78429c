/*
 * Tracks the rate-app popup as shown and records it through the view model, once per flag.
 */
package reviewprompt

import analytics2.ScreenEvent
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun showAnalytics(shown: Ref.BooleanRef, viewModel: FeedbackRequestViewModel) {
    if (!shown.element) {
        // Set first, so later calls with this ref skip everything.
        shown.element = true
        Timber.d("[Feedback] [Analytics] Shown")
        viewModel.tracker.track(ScreenEvent.PopupScreen.RateAppPopup)
        viewModel.viewModelScope.launch {
            viewModel.recordFeedbackPromptShown()
        }
    }
}

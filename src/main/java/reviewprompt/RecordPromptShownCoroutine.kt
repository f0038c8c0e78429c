/*
 * Stores when the prompt was shown, as epoch milliseconds under the lastShown key, overwriting the
 * previous time.
 */
package reviewprompt

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun FeedbackRequestViewModel.recordFeedbackPromptShown() {
    viewModelScope.launch {
        Timber.d("[] Feedback Request Shown")
        preferences.putPreference(ReviewPromptKeys.lastShown, System.currentTimeMillis())
    }
}

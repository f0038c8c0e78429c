/*
 * Holds the review prompt's dependencies and a flag the dialog watches. The extension functions in
 * this package read these internal members and launch their work in viewModelScope, so that work
 * is tied to this view model's lifetime.
 */
package reviewprompt

import analytics2.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefsdata.PreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class FeedbackRequestViewModel(internal val preferences: PreferenceStore,
                               internal val tracker: Analytics,
                               internal val zendeskManager: FeedbackManager) : ViewModel() {
    /**
     * Becomes true only after the in-app review flow finishes, and nothing here resets it; the
     * dialog collects sendingFlow and closes on true.
     */
    internal val sendingState = MutableStateFlow(false)
    val sendingFlow = sendingState.asStateFlow()

    fun recordFeedbackRequestAnswer(answer: String) {
        viewModelScope.launch {
            Timber.d("[] Feedback Request Answer: $answer")
            // Overwrites any earlier answer, so only the latest one ("yes", "no" or "cancelled"
            // from the dialog) is kept.
            preferences.putPreference(ReviewPromptKeys.lastResponse, answer)
        }
    }
}

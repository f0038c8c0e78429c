/*
 * Saves the user's feedback-request answer as a preference under the last-response key.
 */
package com.quadavex.ssom.reviewprompt

import com.quadavex.ssom.prefsdata.PreferenceDataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

class FeedbackRequestViewModel(val preferences: PreferenceDataStore) : ViewModel() {
    fun recordFeedbackRequestAnswer(answer: String) {
        // The write runs in viewModelScope, so callers don't block and it is cancelled if the view
        // model is cleared.
        viewModelScope.launch {
            Timber.d("[] Feedback Request Answer: $answer")
            preferences.putPreference(FeedbackRequestPreferences.REVIEW_PROMPT_LAST_RESPONSE, answer)
        }
    }
}

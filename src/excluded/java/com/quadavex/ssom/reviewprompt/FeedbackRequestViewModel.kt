package com.quadavex.ssom.reviewprompt

import preferences.FeedbackPreferences
import preferencekeys.FeedbackPreferenceKeys
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

class FeedbackRequestViewModel(val preferences: FeedbackPreferences) : ViewModel() {
    fun recordFeedbackRequestAnswer(answer: String) {
        // Runs in viewModelScope, so logging and saving may be cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch {
            Timber.d("[] Feedback Request Answer: $answer")
            preferences[FeedbackPreferenceKeys.answer] = answer
        }
    }
}

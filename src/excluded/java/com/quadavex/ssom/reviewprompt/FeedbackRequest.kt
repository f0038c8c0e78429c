/*
 * Decides whether to start the review prompt flow. It uses the caller's player facts, the settings
 * in FeedbackConfig, and the last prompt time and answer stored in preferences. The checks run in
 * a fixed order, and the first one that fails returns false.
 */
package com.quadavex.ssom.reviewprompt

import com.quadavex.ssom.prefsdata.PreferenceDataStore
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class FeedbackRequest @Inject constructor(
    private val preferences: PreferenceDataStore,
    private val feedbackConfig: FeedbackConfig,
) {

    /**
     * isMinor defaults to true, so callers must pass false explicitly or the result is always
     * false.
     */
    suspend fun shouldShowFeedbackRequestFlow(
        isMinor: Boolean = true,
        sessionCount: Int = 0

    ): Boolean{

        if (isMinor) {
            Timber.d("[Review] Player is minor, not showing review prompt")
            return false
        }

        if (sessionCount < feedbackConfig.reviewPromptSessionCountThreshold) {
            Timber.d("[Review] Session count is too low, not showing review prompt")
            return false
        }

        if (!feedbackConfig.reviewPromptFlowEnabled) {
            Timber.d("[Review] Review prompt flow is disabled, not showing review prompt")
            return false
        }

        // The stored default of 0 makes elapsed equal to the current epoch milliseconds, so a
        // prompt that was never shown passes any retry delay. The delays are compared as
        // milliseconds.
        val lastShownElapsed = System.currentTimeMillis() - preferences.getFirstPreference(
            FeedbackRequestPreferences.REVIEW_PROMPT_LAST_SHOWN_TIMESTAMP_MILLIS
        )
        Timber.d("[Review] Last shown: ${TimeUnit.MILLISECONDS.toMinutes(lastShownElapsed)} minutes ago")

        // Answers must match the companion strings exactly. Any other value, including the empty
        // default, returns true without checking time. For example, "No" with a delay of
        // 86,400,000, shown 90,000,000 ms ago, returns true.
        when (preferences.getFirstPreference(FeedbackRequestPreferences.REVIEW_PROMPT_LAST_RESPONSE)) {
            REVIEW_PROMPT_ANSWER_POSITIVE -> {
                Timber.d("[Review] Last response was positive")
                if (lastShownElapsed > feedbackConfig.reviewPromptYesAnswerRetryDelay)  return true
            }
            REVIEW_PROMPT_ANSWER_NEGATIVE-> {
                Timber.d("[Review] Last response was negative")
                if (lastShownElapsed > feedbackConfig.reviewPromptNoAnswerRetryDelay)  return true
            }
            REVIEW_PROMPT_ANSWER_DISMISSED -> {
                Timber.d("[Review] Last response was dismissed")
                if (lastShownElapsed > feedbackConfig.reviewPromptDismissAnswerRetryDelay)  return true
            }
            else -> {
                Timber.d("[Review] Last response was unknown")
                return true
            }
        }
        // Reached when the retry delay for the recorded answer has not yet been strictly exceeded.
        return false
    }

    companion object {
        const val REVIEW_PROMPT_ANSWER_POSITIVE = "Yes"
        const val REVIEW_PROMPT_ANSWER_NEGATIVE = "No"
        const val REVIEW_PROMPT_ANSWER_DISMISSED = "Dismissed"

    }

}

/*
 * Event name strings for the review prompt flow. They cover the prompt being shown, the in-app
 * review request, the yes and no buttons, dismissals and feedback submission.
 */
package com.quadavex.ssom.reviewprompt

object FeedbackRequestAnalytics {

    const val REVIEW_PROMPT_1_SHOWN = "RVWPROMPT_1_SHOWN"
    const val REVIEW_PROMPT_1_INAPP_PROMPT_REQUEST_SHOWN = "RVW_PROMPT_1_INAPPPROMPT_REQUEST_SHOWN"
    const val REVIEW_PROMPT_1_BUTTON_YES = "RVW_PROMPT_1_BUTTON_YES"
    const val REVIEW_PROMPT_1_BUTTON_NO = "RVW_PROMPT_1_BUTTON_NO"
    const val REVIEW_PROMPT_1_DISMISSED = "RVW_PROMPT_1_DISMISSED"
    const val REVIEW_PROMPT_1_DISMISS_QUESTION = "RVW_PROMPT_1_DISMISS_QUESTION"
    const val REVIEW_PROMPT_1_DISMISS_FEEDBACK = "RVW_PROMPT_1_DISMISS_FEEDBACK"
    const val REVIEW_PROMPT_1_FEEDBACK_SUBMITTED = "RVW_PROMPT_1_FEEDBACK_SUBMITTED"

}

/*
 * Review prompt settings: a retry delay for each answer, a minimum session count, and an on/off
 * switch.
 */
package com.quadavex.ssom.reviewprompt

interface FeedbackConfig {
    val reviewPromptYesAnswerRetryDelay: Long

    val reviewPromptNoAnswerRetryDelay: Long

    val reviewPromptDismissAnswerRetryDelay: Long

    val reviewPromptSessionCountThreshold: Int

    val reviewPromptFlowEnabled: Boolean
}

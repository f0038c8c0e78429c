/*
 * Supplies the review-prompt settings from RemoteConfig through FeedbackConfig. Each property is
 * read once, when the instance is constructed, so an existing instance never sees later
 * RemoteConfig changes.
 */
package com.quadavex.ssom.reviewprompt

import com.quadavex.ssom.firebase.RemoteConfig
import javax.inject.Inject

class FeedbackConfigImpl @Inject constructor() : FeedbackConfig {
    override val reviewPromptYesAnswerRetryDelay: Long =
        RemoteConfig.reviewPromptYesAnswerRetryDelay.value
    override val reviewPromptNoAnswerRetryDelay: Long =
        RemoteConfig.reviewPromptNoAnswerRetryDelay.value
    override val reviewPromptDismissAnswerRetryDelay: Long =
        RemoteConfig.reviewPromptDismissAnswerRetryDelay.value
    override val reviewPromptSessionCountThreshold: Int =
        RemoteConfig.reviewPromptSessionCountThreshold.value
    override val reviewPromptFlowEnabled: Boolean = RemoteConfig.reviewPromptFlowEnabled.value
}

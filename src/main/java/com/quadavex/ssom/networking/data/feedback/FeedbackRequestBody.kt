package com.quadavex.ssom.networking.data.feedback

/**
 * Request body for a feedback submission.
 */
data class FeedbackRequestBody(
    val feedback: String,
    val metadata: List<FeedbackMetadata>
)

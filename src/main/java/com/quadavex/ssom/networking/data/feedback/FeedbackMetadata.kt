package com.quadavex.ssom.networking.data.feedback

/**
 * Metadata for feedback requests.
 */
data class FeedbackMetadata(
    val key: String,
    val value: String
)

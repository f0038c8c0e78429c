package com.quadavex.ssom.registration

/**
 * Base class of the payloads passed from JavaScript to the app. Every payload carries an
 * `action` label that selects the concrete subclass when the JSON is deserialized, and wraps
 * its values in its own class under a `data` property.
 */
sealed class WebViewJsPayloadWrapper(
    open val action: String
)

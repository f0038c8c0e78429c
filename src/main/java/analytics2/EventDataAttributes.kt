package analytics2

/**
 * The app attributes put into every logged event; the optional ones are left out when null.
 */
data class EventDataAttributes(
    val environment: String?,
    val abTestingVariant: String?,
    val appVersion: String,
    val language: String,
)

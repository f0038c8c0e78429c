package app.patch

/**
 * Why a patch job failed, carried by name in its work data. No job records a reason yet.
 */
enum class FailureReason

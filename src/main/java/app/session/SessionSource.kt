package app.session

/**
 * loadSession reports a failure in its Result, while sessionId is always a non-null String.
 */
interface SessionSource {
    suspend fun loadSession(): Result<String?>
    val sessionId: String
}

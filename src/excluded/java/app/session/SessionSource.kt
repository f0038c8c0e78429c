package app.session

/**
 * loadSession may return null, while getSessionId must return a non-null String.
 */
interface SessionSource {
    suspend fun loadSession(): SessionCredentials?
    fun getSessionId(): String
}

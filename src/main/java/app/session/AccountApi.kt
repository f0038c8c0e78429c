package app.session

/**
 * The device's push registration with the backend: fetchProfile gives the current push token,
 * register and registerDeviceOnLogin send it, fetchSettings refreshes an expired registration.
 */
interface AccountApi {
    suspend fun fetchSettings()
    suspend fun fetchProfile(): String
    suspend fun register(token: String, sessionId: String?)
    suspend fun registerDeviceOnLogin(token: String)
    fun isOnline(): Boolean
}

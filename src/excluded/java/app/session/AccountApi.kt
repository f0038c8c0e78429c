package app.session

/**
 * Both fetch calls can yield null; register reports its outcome as Result<Unit>; saveCredentials
 * takes an untyped List<*>.
 */
interface AccountApi {
    suspend fun fetchSettings(): Settings?
    suspend fun fetchProfile(id: String): Profile?
    suspend fun register(code: Int, email: String): Result<Unit>
    suspend fun saveCredentials(data: List<*>): Any?
}

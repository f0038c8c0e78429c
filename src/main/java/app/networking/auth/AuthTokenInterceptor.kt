package app.networking.auth

import app.session.AuthService
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Gives the calls marked with NetworkConstants.Headers.AUTH_REQUIRED the session's access token as
 * "Authorization: Bearer ...". An expired access token is refreshed first, once for all the calls
 * waiting on it, while the refresh token is still valid. Without a token the call goes on
 * unauthorized and the server answers 401.
 */
class AuthTokenInterceptor(
    private val authenticationRepository: Lazy<AuthService>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(MARKER) == null) return chain.proceed(request)
        val repository = authenticationRepository.value
        val accessToken = synchronized(this) {
            if (!repository.isLoggedIn() && !repository.isRefreshTokenExpired()) {
                runBlocking { repository.refreshAccessToken(true) }
            }
            repository.getAccessToken()
        }
        val builder = request.newBuilder().removeHeader(MARKER)
        if (accessToken != null) builder.header("Authorization", "Bearer $accessToken")
        return chain.proceed(builder.build())
    }

    private companion object {
        const val MARKER = "X-SSOM-Auth-Required"
    }
}

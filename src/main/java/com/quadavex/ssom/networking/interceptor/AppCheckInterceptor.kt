package com.quadavex.ssom.networking.interceptor

import app.session.SessionSource
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replaces the "AppCheck: true" marker of the calls that need it (ApiGatewayService) with the
 * App Check token. With App Check switched off, or no token to be had, the call goes on without
 * one and the server decides.
 */
class AppCheckInterceptor(
    private val tokenProvider: SessionSource,
    private val appCheckEnabled: () -> Boolean,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(MARKER) == null) return chain.proceed(request)
        val builder = request.newBuilder().removeHeader(MARKER)
        if (appCheckEnabled()) {
            runBlocking { tokenProvider.loadSession() }.getOrNull()?.let { builder.header(TOKEN_HEADER, it) }
        }
        return chain.proceed(builder.build())
    }

    private companion object {
        const val MARKER = "AppCheck"
        const val TOKEN_HEADER = "X-Firebase-AppCheck"
    }
}

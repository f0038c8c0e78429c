/*
 * Turns one EnvironmentConfig into an Environment with four Retrofit services. The services share
 * a converter factory and interceptors, but each gets a new OkHttpClient. createEnvironment
 * derives every base URL from the config and pairs the services with the config and
 * buildDetailsProvider. createHttpClient fixes the 30-second timeouts, the interceptor order, and
 * the User-Agent and device-id headers.
 */
package com.quadavex.ssom.networking

import com.quadavex.ssom.networking.apigateway.ApiGatewayService
import com.quadavex.ssom.BuildConfig
import com.quadavex.ssom.networking.interceptor.AppCheckInterceptor
import app.networking.auth.AuthTokenInterceptor
import com.quadavex.ssom.networking.interceptor.InternetCheckInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import app.session.ServerUrls
import app.session.ServiceLocator
import retrofit2.Converter
import retrofit2.Retrofit

class ServiceFactory(
    private val environmentConfig: EnvironmentConfig,
    private val requestInterceptor: Converter.Factory,
    private val appCheckInterceptor: AppCheckInterceptor,
    private val deviceProvider: ServiceLocator,
    private val internetCheckInterceptor: InternetCheckInterceptor,
    private val buildDetailsProvider: ServerUrls,
    private val authInterceptor: AuthTokenInterceptor
) {

    /**
     * Built on first use and then reused by every client of this factory. The result reads
     * "SSOM/<version name> (<getAuthUrl() value>)".
     */
    private val userAgent: Lazy<String> = lazy {
        val version = BuildConfig.VERSION_NAME
        val deviceInfo = buildDetailsProvider.getAuthUrl()
        "SSOM/$version ($deviceInfo)"
    }

    /**
     * Each call builds new services and clients. Retrofit's build throws IllegalArgumentException
     * if a base URL does not end in "/", which is why ssoUrl and configUrl need their trailing
     * slash.
     */
    fun createEnvironment(): Environment {
        val apiServices = ApiServices(
            configService = Retrofit.Builder()
                .baseUrl(environmentConfig.configUrl)
                .addConverterFactory(requestInterceptor)
                .client(createHttpClient())
                .build()
                .create(LauncherApi::class.java),
            proxyLauncherService = Retrofit.Builder()
                .baseUrl(environmentConfig.loadBalancerUrl + "/proxy-launcher/")
                .addConverterFactory(requestInterceptor)
                .client(createHttpClient())
                .build()
                .create(ProxyLauncherService::class.java),
            apiGatewayService = Retrofit.Builder()
                .baseUrl(environmentConfig.loadBalancerUrl + "/api-gateway/")
                .addConverterFactory(requestInterceptor)
                .client(createHttpClient())
                .build()
                .create(ApiGatewayService::class.java),
            patchingService = Retrofit.Builder()
                .baseUrl(environmentConfig.ssoUrl)
                .addConverterFactory(requestInterceptor)
                .client(createHttpClient())
                .build()
                .create(PatchingService::class.java)
        )

        // The same config object is kept, so EnvironmentManager can compare config.id to find the
        // local environment.
        return Environment(
            networking = apiServices,
            config = environmentConfig,
            buildDetails = buildDetailsProvider
        )
    }

    /**
     * Application interceptors run in the order added: internet check, then auth, then app check.
     * The network interceptor runs last, once per request actually sent, including redirects.
     */
    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(NetworkConstants.Timeouts.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(NetworkConstants.Timeouts.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(NetworkConstants.Timeouts.WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(internetCheckInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(appCheckInterceptor)
            .addNetworkInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()
                    // header() replaces any existing value, so these two headers are never
                    // duplicated.
                    val requestWithHeaders = originalRequest
                        .newBuilder()
                        .header("User-Agent", userAgent.value)
                        .header("device-id", deviceProvider.environmentLazy.value)
                        .build()
                    return chain.proceed(requestWithHeaders)
                }
            })
            .build()
    }
}

/*
 * Builds one OkHttpClient and a set of Retrofit service interfaces, each bound to a base URL taken
 * from the environment. The client, every Retrofit instance and every service are created lazily,
 * so nothing is built until a service is first used. All services share the single client, with
 * its timeouts, connectivity check, headers and logging. Header values are read from the data
 * provider on each request rather than when the client is built.
 */
package com.quadavex.ssom.networking

import android.net.ConnectivityManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.quadavex.ssom.networking.interceptor.InternetCheckInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class Networking internal constructor(
  environment: Environment,
  networkingDataProvider: NetworkingDataProvider,
  connectivityManager: ConnectivityManager
) {
  /**
   * InternetCheckInterceptor is an application interceptor, so it runs once per call before the
   * network interceptors. The two network interceptors run in the order they are added, for each
   * network attempt.
   */
  private val okHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
      .connectTimeout(30, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .writeTimeout(30, TimeUnit.SECONDS)
      .addInterceptor(InternetCheckInterceptor(connectivityManager))
      // Adds the user agent, token and device id headers when they are available
      .addNetworkInterceptor(object : Interceptor {
        // Reads the provider on every request, so a new token takes effect without rebuilding the
        // client. A null value leaves that header out, and header() replaces any value already set
        // under that name.
        override fun intercept(chain: Interceptor.Chain): Response {
          val builder = chain
            .request()
            .newBuilder()

          val versionNumber = networkingDataProvider.getVersionNumber()
          if (versionNumber != null) {
            builder.header("User-Agent", "QuadaVexOnline/$versionNumber Android")
          }

          val token = networkingDataProvider.getToken()
          if (token != null) {
            builder.header("token", token)
          }

          val deviceId = networkingDataProvider.getDeviceIdString()
          if (deviceId != null) {
            builder.header("device-id", deviceId)
          }

          return chain.proceed(builder.build())
        }
      })
      .addNetworkInterceptor(HttpLoggingInterceptor().apply {
        // BODY logs full request and response bodies. Because this interceptor is added after the
        // header one, it sees the added headers, and the token value is redacted.
        level = HttpLoggingInterceptor.Level.BODY
        redactHeader("token")
      })
      .build()
  }

  /**
   * Each Retrofit gets its own instance even when base URLs match; the auth, login queue and news
   * instances all use apiUrl.
   */
  private val configRetrofit: Retrofit by lazy {
    Retrofit.Builder()
      .baseUrl(environment.launcherConfigUrl)
      .addConverterFactory(moshi())
      .client(okHttpClient)
      .build()
  }

  internal val configService: ConfigService by lazy {
    configRetrofit.create(ConfigService::class.java)
  }

  private val authRetrofit: Retrofit by lazy {
    Retrofit.Builder()
      .baseUrl(environment.apiUrl)
      .addConverterFactory(moshi())
      .client(okHttpClient)
      .build()
  }

  internal val authService: AuthService by lazy {
    authRetrofit.create(AuthService::class.java)
  }

  private val loginQueueRetrofit: Retrofit by lazy {
    Retrofit.Builder()
      .baseUrl(environment.apiUrl)
      .addConverterFactory(moshi())
      .client(okHttpClient)
      .build()
  }

  internal val loginQueueService: LoginQueueService by lazy {
    loginQueueRetrofit.create(LoginQueueService::class.java)
  }

  private val pushRetrofit: Retrofit by lazy {
    Retrofit.Builder()
      .baseUrl(environment.pushUrl)
      .addConverterFactory(moshi())
      .client(okHttpClient)
      .build()
  }

  internal val pushService: PushService by lazy {
    pushRetrofit.create(PushService::class.java)
  }

  private val appieRetrofit: Retrofit by lazy {
    Retrofit.Builder()
      .baseUrl(environment.appieUrl)
      .addConverterFactory(moshi())
      .client(okHttpClient)
      .build()
  }

  internal val appieService: AppieService by lazy {
    appieRetrofit.create(AppieService::class.java)
  }

  private val newsRetrofit: Retrofit by lazy {
    Retrofit.Builder()
      .baseUrl(environment.apiUrl)
      .addConverterFactory(moshi())
      .client(okHttpClient)
      .build()
  }

  internal val newsService: NewsService by lazy {
    newsRetrofit.create(NewsService::class.java)
  }

  /**
   * Read eagerly at construction, unlike the lazy services, and also used as the patching base
   * URL.
   */
  internal val patchingUrl: String = environment.patchingUrl

  private val patchingRetrofit: Retrofit by lazy {
    Retrofit.Builder()
      .baseUrl(patchingUrl)
      .addConverterFactory(moshi())
      .client(okHttpClient)
      .build()
  }

  internal val patchingService: PatchingService by lazy {
    patchingRetrofit.create(PatchingService::class.java)
  }

  /**
   * Creates a new Moshi on each call. addLast places the Kotlin reflection adapter after the
   * built-in adapters.
   */
  private fun moshi() = MoshiConverterFactory.create(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build())
}

/*
 * Declares the launcher backend calls that ServiceFactory binds to loadBalancerUrl +
 * "/proxy-launcher/", so every path here is relative to that. Most calls carry the
 * NetworkConstants.Headers.AUTH_REQUIRED marker through @Headers. getLocale, getTheme and
 * initializeAuthWithAuthorization carry none; the last sends its own Authorization header. Paths
 * built from NetworkConstants are compile-time constants, as annotation arguments must be.
 */
package com.quadavex.ssom.networking

import com.quadavex.ssom.common.data.AuthResponse
import com.quadavex.ssom.common.data.ConfigResponse
import com.quadavex.ssom.networking.data.AuthRequest
import com.quadavex.ssom.networking.data.CreateQueueSpotResponse
import com.quadavex.ssom.networking.data.DeleteQueuePositionResponse
import com.quadavex.ssom.networking.data.GameServerResponse
import com.quadavex.ssom.networking.data.LocaleResponse
import com.quadavex.ssom.networking.data.MediaResponse
import com.quadavex.ssom.networking.data.NewsResponse
import com.quadavex.ssom.networking.data.QueuePositionResponse
import com.quadavex.ssom.networking.data.Survey
import com.quadavex.ssom.networking.data.auth.ChangePasswordRequestBody
import com.quadavex.ssom.networking.data.auth.verify.RequestVerifyResponseSuccess
import com.quadavex.ssom.networking.data.feedback.FeedbackRequestBody
import com.quadavex.ssom.networking.data.gameserver.IsReadyToPlayResponse
import com.quadavex.ssom.networking.data.theme.CurrentThemeResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProxyLauncherService {

    /**
     * The caller supplies the Authorization value directly, instead of the marker header that
     * initializeAuth sends to the same endpoint.
     */
    @POST("launcher/auth/initialize")
    suspend fun initializeAuthWithAuthorization(
        @Header("Authorization") authorization: String,
        @Body authRequest: AuthRequest,
    ): AuthResponse

    @Headers(NetworkConstants.Headers.AUTH_REQUIRED)
    @POST("launcher/auth/initialize")
    suspend fun initializeAuth(@Body authRequest: AuthRequest): AuthResponse

    @GET("launcher/login-queue/launcher_android")
    @Headers(NetworkConstants.Headers.AUTH_REQUIRED)
    suspend fun getLoginQueuePosition(): QueuePositionResponse

    @DELETE("launcher/login-queue/launcher_android")
    @Headers(NetworkConstants.Headers.AUTH_REQUIRED)
    suspend fun deleteQueuePosition(): DeleteQueuePositionResponse

    /**
     * The template expands to "launcher/login-queue/v2/android/launcher_android". It sits under
     * v2, unlike the get and delete queue calls.
     */
    @Headers(NetworkConstants.Headers.AUTH_REQUIRED)
    @POST("launcher/login-queue/v2/${NetworkConstants.PlatformIds.ANDROID}/launcher_${NetworkConstants.PlatformIds.ANDROID}")
    suspend fun createQueueSpot(): CreateQueueSpotResponse

    @GET("launcher/game-server/launcher_android")
    @Headers(NetworkConstants.Headers.AUTH_REQUIRED)
    suspend fun getGameServer(): GameServerResponse

    @GET("launcher/game-server/is-ready-to-play/{launcherPlatform}/{launcherVersion}/launcher_android")
    @Headers(NetworkConstants.Headers.AUTH_REQUIRED)
    suspend fun isReadyToPlay(
        @Path("launcherPlatform") launcherPlatform: String,
        @Path("launcherVersion") launcherVersion: String,
    ): IsReadyToPlayResponse

    @Headers(NetworkConstants.Headers.AUTH_REQUIRED)
    @POST("launcher/auth/change-password/launcher_android")
    suspend fun changePassword(
        @Body changePasswordBody: ChangePasswordRequestBody,
    ): RequestVerifyResponseSuccess

    /**
     * The query is fixed in the path, so every call asks for first=1.
     */
    @GET("launcher/media/android/discovery?${NetworkConstants.QueryParams.FIRST}=1")
    @Headers(NetworkConstants.Headers.AUTH_REQUIRED)
    suspend fun getMedia(): MediaResponse

    /**
     * Retrofit omits a null query parameter, so a null countryCode sends a bare "launcher/locale".
     */
    @GET("launcher/locale")
    suspend fun getLocale(
        @Query(NetworkConstants.QueryParams.COUNTRY_CODE) countryCode: String?,
    ): LocaleResponse

    @GET("launcher/theme")
    suspend fun getTheme(): CurrentThemeResponse

    @GET("launcher/survey/android/launcher_android")
    @Headers(NetworkConstants.Headers.AUTH_REQUIRED)
    suspend fun getSurveys(
        @Query(NetworkConstants.QueryParams.LANGUAGE_CODE) languageCode: String,
    ): List<Survey>

    /**
     * count and offset map to first and skip. For example, languageCode "en", count 10 and offset
     * 20 send ?languageCode=en&first=10&skip=20, the third page of ten.
     */
    @GET("launcher/news/android")
    @Headers(NetworkConstants.Headers.AUTH_REQUIRED)
    suspend fun getNews(
        @Query(NetworkConstants.QueryParams.LANGUAGE_CODE) languageCode: String,
        @Query(NetworkConstants.QueryParams.FIRST) count: Int,
        @Query(NetworkConstants.QueryParams.SKIP) offset: Int,
    ): NewsResponse

    /**
     * Returns nothing; a non-2xx status surfaces as an HttpException thrown from the suspend call.
     */
    @Headers(NetworkConstants.Headers.AUTH_REQUIRED)
    @POST("launcher/feedback/${NetworkConstants.PlatformIds.ANDROID}/launcher_${NetworkConstants.PlatformIds.ANDROID}")
    suspend fun sendFeedback(@Body feedback: FeedbackRequestBody)

    /**
     * Unlike LauncherApi on configUrl, this config call goes through the proxy launcher and
     * carries the marker header.
     */
    @GET("launcher/config")
    @Headers(NetworkConstants.Headers.AUTH_REQUIRED)
    suspend fun getConfig(): ConfigResponse

}

/*
 * Declares the Retrofit endpoints for the Appie backend: authentication, coin balance, offer
 * listings by currency or by language and country, and purchase receipt registration. Each path
 * starts with its own version segment, so the endpoints can sit on different API versions. The
 * calls are suspend functions, and the base URL comes from the Retrofit instance that builds this
 * service.
 */
package com.quadavex.ssom.networking

import com.quadavex.ssom.navigation.data.AppieAuthResponse
import com.quadavex.ssom.networking.data.appie.AppieAuthRequest
import com.quadavex.ssom.networking.data.appie.AppieGetCoinsResponse
import com.quadavex.ssom.networking.data.appie.AppieOffersByCurrencyResponse
import com.quadavex.ssom.networking.data.appie.AppieOffersPublicResponse
import com.quadavex.ssom.networking.data.appie.AppieRegisterPurchaseRequest
import com.quadavex.ssom.networking.data.appie.AppieRegisterPurchaseResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

@Suppress("RedundantSuspendModifier", "FunctionName") // Methods here have to be declared suspend to present as one for Retrofit
interface AppieService {

    @POST("1.1/auth")
    suspend fun auth(@Body authRequest: AppieAuthRequest): AppieAuthResponse

    @GET("1.0/coins")
    suspend fun getCoins(): AppieGetCoinsResponse

    @GET("1.1/offers_by_currency")
    suspend fun offersByCurrency(@Query("currency") currencyCode: String): AppieOffersByCurrencyResponse

    /**
     * vendor and vendorApp have default values, so callers normally pass only the language and
     * country codes, and Retrofit sends all four as query parameters.
     */
    @GET("2.0/offers_public")
    suspend fun offersPublic(
        @Query("language_code") languageCode: String,
        @Query("country_code") countryCode: String, // Note that this is NOT the same as "language_code"!
        @Query("vendor") vendor: String = "google",
        @Query("vendor_app") vendorApp: String = "YOUR_VENDOR_APP_ID"
    ): AppieOffersPublicResponse

    /**
     * Takes no country code and sends the token and device-Id request headers, but returns the
     * same response type as offersPublic. The defaulted vendor parameters come before the headers,
     * so callers must pass token and deviceId as named arguments.
     */
    @GET("2.0/offers_private")
    suspend fun offersPrivate(
        @Query("language_code") languageCode: String,
        @Query("vendor") vendor: String = "google",
        @Query("vendor_app") vendorApp: String = "YOUR_VENDOR_APP_ID",
        @Header("token") token: String,
        @Header("device-Id") deviceId: String,
    ): AppieOffersPublicResponse

    @POST("1.2/receipt")
    suspend fun registerPurchase(@Body request: AppieRegisterPurchaseRequest): AppieRegisterPurchaseResponse
}

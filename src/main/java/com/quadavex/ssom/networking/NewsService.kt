/*
 * Fetches news for a language code; the path fixes the platform and first=4.
 */
package com.quadavex.ssom.networking

import com.quadavex.ssom.networking.data.NewsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsService {
  @GET("launcher/news/android?first=4")
  suspend fun getNews(
    @Query("languageCode") languageCode: String
  ): NewsResponse
}

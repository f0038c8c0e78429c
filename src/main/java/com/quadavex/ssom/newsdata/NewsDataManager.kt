/*
 * Serves news as a Flow that first emits the articles cached in preferences, then fetches fresh
 * ones through the current environment, overwrites the cache with the whole response and emits
 * them. Cache reads and writes share the one JSON adapter, so cached data round-trips as a
 * NewsResponse.
 */
package com.quadavex.ssom.newsdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.LanguageCodeMapper
import com.quadavex.ssom.networking.data.NewsItem
import com.quadavex.ssom.networking.data.NewsResponse
import com.quadavex.ssom.prefsdata.PreferenceDataStore
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Singleton
class NewsDataManager @Inject constructor(
    private val preferenceDataStore: PreferenceDataStore,
    private val newsJsonAdapter: JsonAdapter<NewsResponse>,
    private val environmentManager: EnvironmentManager
) {
    private suspend fun getNewsCache(): List<NewsItem> {
        return try {
            val newsJson = preferenceDataStore.getFirstPreference(NewsDataPreferences.NEWS_ITEMS_CACHE)
            // Blank stored JSON, a null parse result and a JsonDataException all yield an empty
            // list rather than an error.
            if (newsJson.isBlank())
                emptyList()
            else
                newsJsonAdapter.fromJson(newsJson)?.articles ?: emptyList()
        } catch (e: JsonDataException) {
            Timber.e(e, "[News] Failed to parse news cache")
            emptyList()
        }
    }

    private suspend fun cacheNewsResponse(newsResponse: NewsResponse) {
        Timber.d("[News] Caching news response")
        // Stores the full response, not only its articles, replacing any earlier cache.
        preferenceDataStore.putPreference(NewsDataPreferences.NEWS_ITEMS_CACHE, newsJsonAdapter.toJson(newsResponse))
    }

    fun getNewsItems(): Flow<List<NewsItem>> = flow {
        val newsCache = getNewsCache()

        emit(newsCache)
        val fetched: List<NewsItem>? = try {
            val newsResponse = environmentManager.environment.getNews(LanguageCodeMapper.mapLanguageCode(Locale.getDefault()), 4)
            cacheNewsResponse(newsResponse)
            newsResponse.articles
        } catch (e: Exception) {
            Timber.e(e, "[News] Failed to fetch news")
            if (newsCache.isEmpty())
                emptyList()
            else
                null
        }
        if (fetched != null)
            emit(fetched)
    }
}

package app.newsdata

import app.prefsdata.PreferenceStore
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.data.MediaResponse
import com.quadavex.ssom.networking.data.NewsItem
import com.quadavex.ssom.networking.data.NewsResponse
import timber.log.Timber
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException

class NewsDataRepository(
    val preferenceDataStore: PreferenceStore,
    val newsJsonAdapter: JsonAdapter<NewsResponse>,
    val trailerJsonAdapter: JsonAdapter<MediaResponse>,
    val environmentManager: EnvironmentManager,
) {

    /**
     * Returns an empty list when the cache is blank, parses to null or throws JsonDataException. Other
     * exceptions still propagate.
     */
    suspend fun getNewsCache(): List<NewsItem> {
        try {
            val cached = preferenceDataStore.getFirstPreference(NewsCacheKeys.newsItemCacheKey)
            if (cached.isNotBlank()) {
                return newsJsonAdapter.fromJson(cached)?.articles.orEmpty()
            }
        } catch (e: JsonDataException) {
            Timber.e(e, "[News] Failed to parse news cache")
        }
        return emptyList()
    }

    /**
     * The news list, paged from the server by NewsPagingSource, 10 items a page.
     */
    fun getNews(): Flow<PagingData<NewsItem>> = Pager(PagingConfig(pageSize = 10)) { NewsPagingSource(this) }.flow

    /**
     * Returns null when the trailer cache is blank or parsing throws JsonDataException. Other exceptions still
     * propagate.
     */
    suspend fun getTrailerCache(): MediaResponse? {
        return try {
            val cached = preferenceDataStore.getFirstPreference(NewsCacheKeys.trailerCacheKey)
            if (cached.isNotBlank()) {
                // This return exits the function directly and skips the null below.
                return trailerJsonAdapter.fromJson(cached)
            }
            null
        } catch (e: JsonDataException) {
            Timber.e(e, "[News] Failed to parse trailer cache")
            null
        }
    }
}

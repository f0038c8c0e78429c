package app.newsdata

import app.prefsdata.PreferenceStore
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.data.MediaResponse
import com.quadavex.ssom.networking.data.NewsItem
import com.quadavex.ssom.networking.data.NewsResponse
import timber.log.Timber
import zj.r_2
import zj.t_2

class NewsDataRepository(
    val preferenceDataStore: PreferenceStore,
    val newsJsonAdapter: r_2<NewsResponse>,
    val trailerJsonAdapter: r_2<MediaResponse>,
    val environmentManager: EnvironmentManager,
) {

    /**
     * Returns an empty list when the cache is blank, parses to null or throws t_2. Other
     * exceptions still propagate.
     */
    suspend fun getNewsCache(): List<NewsItem> {
        try {
            val cached = preferenceDataStore.getFirstPreference(NewsCacheKeys.newsItemCacheKey)
            if (cached.isNotBlank()) {
                return newsJsonAdapter.fromJson(cached)?.articles.orEmpty()
            }
        } catch (e: t_2) {
            Timber.e(e, "[News] Failed to parse news cache")
        }
        return emptyList()
    }

    /**
     * Returns null when the trailer cache is blank or parsing throws t_2. Other exceptions still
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
        } catch (e: t_2) {
            Timber.e(e, "[News] Failed to parse trailer cache")
            null
        }
    }
}

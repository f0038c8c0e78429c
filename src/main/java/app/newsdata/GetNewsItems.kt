/*
 * Emits the cached news list first, then fetches ten articles for the device language from the
 * current environment. It stores the whole response as JSON in the news cache and emits its
 * articles. A failure is logged, and it is rethrown only when the cache was empty.
 */
package app.newsdata

import com.quadavex.ssom.networking.data.NewsItem
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.util.Locale

suspend fun FlowCollector<List<NewsItem>>.getNewsItems(repository: NewsDataRepository) {
    val cachedItems = repository.getNewsCache()
    emit(cachedItems)

    try {
        val environment = repository.environmentManager.getEnvironment()
        // Swedish is sent as "se", both Norwegian variants as "no"
        val language = Locale.getDefault().language
            .replace("sv", "se")
            .replace("nb", "no")
            .replace("nn", "no")
        val freshItems = environment.getNews(language, 10)

        Timber.d("[News] Caching news response")
        // The cache write comes before the emit, so a failed write also skips emitting the fresh
        // list.
        repository.preferenceDataStore.putPreference(NewsCacheKeys.newsItemCacheKey, repository.newsJsonAdapter.toJson(freshItems))

        emit(freshItems.articles)
    } catch (e: Exception) {
        Timber.e(e, "[News] Failed to fetch news")
        if (cachedItems.isEmpty()) throw e
    }
}

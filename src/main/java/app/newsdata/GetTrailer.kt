/*
 * Emits the cached trailer, which may be null, then fetches a fresh one from the current
 * environment, caches it as JSON and emits it. Errors are logged and propagate only when there was
 * no cached trailer.
 */
package app.newsdata

import com.quadavex.ssom.networking.data.MediaResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<MediaResponse?>.getTrailer(
    repository: NewsDataRepository
) {
    val cachedTrailer = repository.getTrailerCache()
    emit(cachedTrailer)

    try {
        val environment = repository.environmentManager.getEnvironment()
        val freshTrailer = environment.getTrailer()

        Timber.d("[News] Caching trailer response")
        repository.preferenceDataStore.putPreference(NewsCacheKeys.trailerCacheKey, repository.trailerJsonAdapter.toJson(freshTrailer))

        emit(freshTrailer)
    } catch (e: Exception) {
        Timber.e(e, "[News] Failed to fetch trailer")
        if (cachedTrailer == null) throw e
    }
}

package app.newsdata

import com.quadavex.ssom.networking.data.MediaResponse
import app.ui.constants.g_2
import timber.log.Timber

suspend fun g_2<MediaResponse?>.getTrailer(
    repository: NewsDataRepository
) {
    val cachedTrailer = repository.getTrailerCache()
    e(cachedTrailer)

    try {
        val environment = repository.environmentManager.getEnvironment()
        val freshTrailer = environment.getTrailer()

        Timber.b("[News] Caching trailer response")
        // The serialized response is stored under the trailer key before e receives the fresh
        // value.
        repository.preferenceDataStore.getPreference(NewsCacheKeys.trailerCacheKey, repository.trailerJsonAdapter.toJson(freshTrailer))

        e(freshTrailer)
    } catch (e: Exception) {
        Timber.a(e, "[News] Failed to fetch trailer")
        // With a cached trailer the error is only logged. With none it is rethrown to the caller.
        if (cachedTrailer == null) throw e
    }
}

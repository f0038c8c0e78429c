/*
 * Reloads the trailer into the star-coins status. It first sets that status to loading, then
 * TrailerResultCollector stores the fetched result, and any exception becomes Resource.Failure.
 */
package lobby.discover

import app.newsdata.getTrailer
import app.ui2.Resource
import kotlinx.coroutines.flow.flow

internal suspend fun LobbyViewModel.refreshTrailer() {
    try {
        val loading = Resource.Loading<Pair<Boolean, String?>>()
        loading.loading = true
        updateStarCoinsStatus(loading)
        flow { getTrailer(newsDataRepository) }.collect(
            TrailerResultCollector(this),
        )
    } catch (e: Exception) {
        updateStarCoinsStatus(Resource.Failure(e))
    }
}

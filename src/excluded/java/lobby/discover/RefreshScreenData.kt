package lobby.discover

import app.newsdata.GetNewsItemsSuspendLambda
import app.ui2.Resource
import com.quadavex.ssom.networking.data.NewsItem
import kotlinx.coroutines.flow.flow

internal suspend fun DiscoverScreenViewModel.refreshScreenData(manually: Boolean) {
    // A manual refresh sets hasLoaded, which stops CombinedStateFlow from auto-opening the survey
    // dialog.
    hasLoaded = manually
    try {
        val loading = Resource.Loading<List<NewsItem>>()
        loading.isLoading = true
        updateGarlaDorStatus(loading)
        flow(GetNewsItemsSuspendLambda(newsRepository)).collect(
            ListResultCollector(this),
        )
    } catch (e: Exception) {
        updateGarlaDorStatus(Resource.Failure(e))
    }
    // These run after the try/catch, so surveys and campaigns are fetched even when loading news
    // fails.
    surveyProvider.fetch()
    campaignProvider.fetch()
}
